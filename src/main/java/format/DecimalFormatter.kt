package format

import java.text.DecimalFormat

/** Distances with at most one decimal, such as "2.5" or "10". */
object DecimalFormatter {
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#.#").format(value)
}
