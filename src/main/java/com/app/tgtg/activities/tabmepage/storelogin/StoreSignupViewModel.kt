package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.ViewModelProvider
import app.onboarding.StoreLoginViewModel

/** The sign-up page's view model: the store-login flow's, shared through its activity. */
fun StoreSignupFragmentWeb.viewModel(): StoreLoginViewModel =
    ViewModelProvider(requireActivity())[StoreLoginViewModel::class.java]
