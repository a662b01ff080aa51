package com.app.tgtg.model.remote.order.response

/** Provider that handles a payment. */
enum class PaymentProvider {
    ADYEN,
    CHARITY
}
