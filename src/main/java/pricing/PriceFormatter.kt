package pricing

import com.app.tgtg.model.remote.payment.Price

/** Formats a price for display, as the item cards do. */
object PriceFormatter {
    @JvmStatic
    fun format(price: Price?, quantity: Int): String = velraTix.formatPrice(price, quantity)
}
