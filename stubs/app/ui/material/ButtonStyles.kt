// Stand-in names for material3 ButtonDefaults as the app's code calls them: buttonColors
// with the container colour packed in a long, and content padding with a defaults mask.
package app.ui.material

import W.compose
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ButtonStyles {
    /** ButtonDefaults.buttonColors(containerColor = color). */
    @JvmStatic
    fun buttonColors(color: Long, composer: Composer, changed: Int): ButtonColors {
        var colors: ButtonColors? = null
        composer.compose { colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())) }
        return colors!!
    }

    /**
     * PaddingValues(start, top, end, bottom) of [value] dp on each side whose bit in [mask] is
     * clear, and none on the others.
     */
    @JvmStatic
    fun contentPadding(value: Int, mask: Int): PaddingValues {
        fun side(bit: Int) = if (mask and (1 shl bit) == 0) value.dp else 0.dp
        return PaddingValues(side(0), side(1), side(2), side(3))
    }
}
