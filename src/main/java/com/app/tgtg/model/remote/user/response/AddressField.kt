package com.app.tgtg.model.remote.user.response

/** Address field that a violation names. */
enum class AddressField {
    NAME, EMAIL, STATE, PHONE_COUNTRY_CODE, PHONE_NUMBER
}
