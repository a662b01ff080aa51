// Stand-in name for Compose graphics helpers as the app's code calls them: h() makes a Path
// (the Android one), y(color) is the colour as an ARGB int.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun h(): AndroidPath = Path() as AndroidPath

    @JvmStatic
    fun y(color: Color): Int = color.toArgb()
}
