package velraTix

import com.app.tgtg.model.remote.payment.Price

/** The price of [quantity] items, as formatPrice(price, quantity) formats it. */
fun Price?.formatPrice(quantity: Int): String = formatPrice(this, quantity)
