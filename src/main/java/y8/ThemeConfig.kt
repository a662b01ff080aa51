package y8

/** The theme that the launcher activity set, kept for screens created later. */
object ThemeConfig {
    @JvmStatic
    var themeResId: Int = 0
}
