package app.itemview

/** The screens an item is shown on, as analytics name them. */
enum class ItemScreen(private val trackingLabel: String) {
    SCREEN_RECOMMENDATION("Recommendation");

    fun label(): String = trackingLabel
}
