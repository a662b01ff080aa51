package itemview

/** Where the item screen was opened from, as its "enter_from" argument names it. */
enum class ItemViewEntryPoint(private val value: String) {
    WIDGET("widget");

    fun key(): String = value
}
