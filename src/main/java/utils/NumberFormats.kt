package utils

import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap

/** Number formatting shared by the price and distance texts. */
object NumberFormats {

    /** Currency formatters, built once per locale, currency and decimals. */
    @JvmField
    val formatCache: MutableMap<CurrencyFormatKey, NumberFormat> = ConcurrentHashMap()

    /**
     * [value] rounded to [precision] significant digits, in the device's locale with at least
     * [minFractionDigits] fraction digits: 656.168 with (0, 4) gives "656.2", 3.14159 with (0, 6)
     * gives "3.14159".
     */
    @JvmStatic
    fun formatNumber(value: Double, minFractionDigits: Int, precision: Int): String {
        val rounded = BigDecimal(value).round(MathContext(precision)).stripTrailingZeros()
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = minFractionDigits
        format.maximumFractionDigits = maxOf(minFractionDigits, rounded.scale())
        return format.format(rounded)
    }
}
