package pricing

import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The price of [quantity] items in the device's locale, with the currency's symbol and the
 * price's decimals (1250 minor units, 2 decimals, quantity 1 gives "€12.50"); "" without a price
 * or with an unknown currency.
 */
fun Price?.formatPrice(quantity: Int): String {
    val price = this ?: return ""
    val currency = runCatching { Currency.getInstance(price.currency) }.getOrNull() ?: return ""
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        this.currency = currency
        minimumFractionDigits = price.decimals
        maximumFractionDigits = price.decimals
    }
    val amount = BigDecimal(price.minorUnits).movePointLeft(price.decimals).multiply(BigDecimal(quantity))
    return format.format(amount)
}
