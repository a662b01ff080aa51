package com.app.tgtg.activities.login.optin

import C7.LoadingState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** View model of [OptInActivity]: the notification opt-in asked once an account is made. */
class OptInViewModel : ViewModel() {
    /** One event each time the screen should close. */
    val close = MutableLiveData<LoadingState<Boolean>>()

    /** The user answered (true allows notifications) or stepped back: the screen closes. */
    fun answer(allowed: Boolean) {
        close.value = LoadingState(allowed)
    }

    fun goBack() = answer(false)
}
