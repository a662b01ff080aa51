package app.common.ui

import app.account.AuthorizationListener
import com.app.tgtg.model.remote.order.AuthorizationPayload

/**
 * Authorization listener for payment. Every [kind] hands the payload to [fragment].
 */
class AuthorizationCallback(
    val fragment: PaymentFragment,
    val kind: Int
) : AuthorizationListener {
    /**
     * Every kind behaves the same; the fragment is notified before the payload is handled.
     */
    override fun onAuthorized(payload: AuthorizationPayload) {
        fragment.onAuthorizationReceived()
        fragment.handleAuthorization(payload)
    }
}
