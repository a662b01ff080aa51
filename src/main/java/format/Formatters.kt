package format

import com.app.tgtg.model.remote.payment.Price

/** Display formatting of prices and distances; hands on to the shared helpers in velraTix. */
object Formatters {
    @JvmStatic
    fun formatPrice(price: Price?, quantity: Int): String = velraTix.formatPrice(price, quantity)

    @JvmStatic
    fun formatDistance(distance: Double): String = velraTix.formatDistance(distance)
}
