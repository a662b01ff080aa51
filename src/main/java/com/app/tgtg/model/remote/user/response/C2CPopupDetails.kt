package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A referral popup the app should show. */
@Serializable
data class C2CPopupDetails(
    @SerialName("c2c_referral_popup_type") val c2cReferralPopupType: C2CPopupType? = null,
    @SerialName("c2c_referral_popup_should_show") var c2cReferralPopupShouldShow: Boolean = false,
    @SerialName("notification_id") val notificationId: String? = null,
)
