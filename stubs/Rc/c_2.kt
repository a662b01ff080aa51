// Stand-in name for kotlin.math's rounding as the app's code calls it: b(x) is x.roundToInt().
package Rc

import kotlin.math.roundToInt

object c_2 {
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
