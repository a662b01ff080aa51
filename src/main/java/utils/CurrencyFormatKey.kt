package utils

/** Identifies one cached currency formatter: the locale tag, the currency code and its decimals. */
data class CurrencyFormatKey(val locale: String, val currency: String?, val decimals: Int)
