package app.preferences

/** What the app records about the installed version, by preference key. */
enum class AppInfoKey(val key: String) {
    APP_VERSION("app_version"),
    APP_BUILD("app_build"),
}
