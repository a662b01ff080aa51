// Stand-in names for Compose graphics paths: U_2 is Path, j_2 AndroidPath, a its platform path,
// b(x, y) its lineTo.
package p0

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

typealias U_2 = Path
typealias j_2 = AndroidPath

val AndroidPath.a: android.graphics.Path get() = internalPath

fun AndroidPath.b(x: Float, y: Float) = lineTo(x, y)

/** w_2 is Color; a its packed value. */
typealias w_2 = androidx.compose.ui.graphics.Color

val androidx.compose.ui.graphics.Color.a: Long get() = value.toLong()
