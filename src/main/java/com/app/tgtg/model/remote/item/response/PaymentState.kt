package com.app.tgtg.model.remote.item.response

/** State of the payment behind an order. */
enum class PaymentState {
    PENDING, ACCEPTED, DECLINED, REFUND_PENDING, REFUNDED, NOT_REFUNDED, REFUNDED_TO_VOUCHER, VOUCHER_REINSTATED
}
