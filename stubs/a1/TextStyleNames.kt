// Stand-in names for Compose text style values that the app's code builds from their
// packed or int forms: k_2(value) is TextAlign, textUnit/textOverflow decode the packed forms.
package a1

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** TextAlign of its int value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun k_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** TextOverflow of its int value: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis. */
fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** TextUnit of its packed form: unit type in bits 32-39 (1 sp, 2 em), value in the low 32 bits. */
fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The text decorations: b is none, c underlines. */
object l_2 {
    @JvmField val b = TextDecoration.None
    @JvmField val c = TextDecoration.Underline
}
