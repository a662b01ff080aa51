package com.app.tgtg.model.remote.mystore.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settings of the store owners' onboarding. */
@Serializable
class MyStoreOnboardingSettingsResponse(
    /** The store sign-up web page. */
    @SerialName("onboarding_url") val onboardingUrl: String? = null,
)
