package com.app.tgtg.activities.checkout

import kotlinx.serialization.Serializable

/**
 * Where a checkout's payment stands with its provider, as it is kept across the checkout's
 * screens: a step the provider asks to retry, or a failure (a time-out, or the user gave up).
 */
@Serializable
sealed class PaymentProviderAndOperations {
    @Serializable
    sealed class Adyen : PaymentProviderAndOperations() {
        @Serializable
        object Retry : Adyen()
    }

    @Serializable
    sealed class Fail : PaymentProviderAndOperations() {
        @Serializable
        object TimeOut : Fail()

        @Serializable
        object UserAbort : Fail()
    }
}
