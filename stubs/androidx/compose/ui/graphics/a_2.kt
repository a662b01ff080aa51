// Stand-in name for Compose graphics helpers as the decompiled code calls them: y is
// Color.toArgb (a Compose colour as an Android colour int), h makes a new empty Path.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun y(color: Color): Int = color.toArgb()

    @JvmStatic
    fun h(): Path = Path()
}
