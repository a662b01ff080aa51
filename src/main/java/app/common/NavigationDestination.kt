package app.common

/** Where the main screen goes once it opens. */
enum class NavigationDestination {
    FORCE_SHOW_DISCOVER,
    SHOW_SPLASH,
    PURCHASE_COMPLETE,
    MNU_PURCHASE_COMPLETE
}
