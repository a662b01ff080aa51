package utils

import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap

/** Number formatting shared by the price and distance texts. */
object NumberFormats {

    /** Currency formatters, built once per locale, currency and decimals. */
    @JvmField
    val formatCache: MutableMap<CurrencyFormatKey, NumberFormat> = ConcurrentHashMap()

    /**
     * [value] in the device's locale with at most [maxFractionDigits] fraction digits. [defaults]
     * is the callers' default-argument mask: with its bit 2 set, [maxFractionDigits] takes its
     * default of 2. 656.168 with (0, 4) gives "656", 0.310686 with (0, 6) gives "0.31".
     */
    @JvmStatic
    fun formatNumber(value: Double, maxFractionDigits: Int, defaults: Int): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = if (defaults and 2 != 0) 2 else maxFractionDigits
        return format.format(value)
    }
}
