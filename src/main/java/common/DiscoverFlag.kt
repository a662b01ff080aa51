package common

/** Values that feature flags of the discover and store screens take. */
enum class DiscoverFlag(private val value: String) {
    /** The store-cancellation flow recommends other stores. */
    SHOW_RECOMMENDATION("show_recommendation");

    /** The flag value as the remote config sends it. */
    fun key(): String = value
}
