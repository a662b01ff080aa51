package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A country the app is offered in, with its terms and privacy pages. */
@Serializable
data class Country(
    @SerialName("country_id") val countryId: String,
    @SerialName("iso_code") val iso: String? = null,
    @SerialName("display_name") val displayName: String = "",
    @SerialName("terms_url") val termsUrl: String? = null,
    @SerialName("privacy_url") val privacyUrl: String? = null,
)
