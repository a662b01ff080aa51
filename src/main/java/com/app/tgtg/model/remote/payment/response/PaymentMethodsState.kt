package com.app.tgtg.model.remote.payment.response

/** Whether the user can pay for an item. */
enum class PaymentMethodsState {
    SUCCESS, NO_PAYMENT_METHODS_AVAILABLE, USER_COUNTRY_NOT_SUPPORTED
}
