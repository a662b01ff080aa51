package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository

/**
 * The store sign-up web page: [loadSignupPage] posts its address to [pageState], or to
 * [pageError] when the user's settings name none.
 */
class StoreSignupViewModel(
    private val userRepository: UserRepository,
    val analytics: EventTrackingManager,
) : ViewModel() {

    val pageState = MutableLiveData<String>()

    val pageError = MutableLiveData<Unit>()

    /** Told once the sign-up form has been sent. */
    val submitted = MutableLiveData<Unit>()

    /** The tracker of the sign-up events (the same as [analytics]). */
    val eventTrackingManager: EventTrackingManager get() = analytics

    /** The sign-up form was sent from the page. */
    fun submit() {
        submitted.postValue(Unit)
    }

    suspend fun loadSignupPage() {
        val url = userRepository.getSettings().storeSignupUrl
        if (url.isNullOrEmpty()) pageError.postValue(Unit) else pageState.postValue(url)
    }
}

/** The sign-up page's view model, from the fragment's view model store. */
fun StoreSignupFragmentWeb.viewModel(): StoreSignupViewModel =
    ViewModelProvider(this)[StoreSignupViewModel::class.java]
