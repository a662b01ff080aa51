package com.app.tgtg.model.remote.mystore.response

import kotlinx.serialization.Serializable

/** Settings of the store owners' onboarding. */
@Serializable
class MyStoreOnboardingSettingsResponse
