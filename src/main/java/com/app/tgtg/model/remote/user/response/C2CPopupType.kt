package com.app.tgtg.model.remote.user.response

import app.common.PopupTypeSerializer
import kotlinx.serialization.Serializable

/** Referral popup kinds; a kind this app does not know reads as UNKNOWN. */
@Serializable(with = PopupTypeSerializer::class)
enum class C2CPopupType {
    INITIAL_POPUP, FOLLOW_UP_POPUP, ALWAYS_ON_PERSON_A_CONGRATS_POPUP, UNKNOWN;

    companion object {
        fun all(): List<C2CPopupType> = entries
    }
}
