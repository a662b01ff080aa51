package app.order.redeem

import refresh.RefreshItemCoroutine

/** The user's session on this device: signed in while the backend tokens are kept. */
class Session(private val tokens: RefreshItemCoroutine) {

    val loginState = LoginState()

    inner class LoginState {
        val isLoggedIn: Boolean
            get() = tokens.isLoggedIn
    }
}
