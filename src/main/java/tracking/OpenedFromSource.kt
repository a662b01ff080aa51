package tracking

/** Where a screen was opened from, as its "openedFrom" extra and the tracking events name it. */
enum class OpenedFromSource(val value: String) {
    DEEPLINK("Deeplink"),
    DISCOVER("Discover"),
    PROFILE("Profile");

    /** The value as it is sent; the same as [value]. */
    fun key(): String = value
}
