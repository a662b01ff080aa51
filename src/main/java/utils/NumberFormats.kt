package utils

import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap

/** Number formatting shared by the price and distance texts. */
object NumberFormats {

    /** Currency formatters, built once per locale, currency and decimals. */
    @JvmField
    val formatCache: MutableMap<CurrencyFormatKey, NumberFormat> = ConcurrentHashMap()

    /**
     * [value] in the device's locale with [fractionDigits] fraction digits. [defaults] is the
     * callers' default-argument mask: with its bit 2 set, up to 2 fraction digits are shown.
     * 656.168 with (0, 4) gives "656", 0.310686 with (0, 6) gives "0.31", 5.0 with (1, 2) "5.0".
     */
    @JvmStatic
    fun formatNumber(value: Double, fractionDigits: Int, defaults: Int): String {
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = if (defaults and 2 != 0) maxOf(fractionDigits, 2) else fractionDigits
        return format.format(value)
    }
}
