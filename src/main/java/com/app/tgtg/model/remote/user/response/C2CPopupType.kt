package com.app.tgtg.model.remote.user.response

/** Referral popup kinds. */
enum class C2CPopupType {
    INITIAL_POPUP, FOLLOW_UP_POPUP, ALWAYS_ON_PERSON_A_CONGRATS_POPUP
}
