package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for the user's saved addresses, of one country when [countryId] is given. */
@Serializable
class GetAddressesRequest(@SerialName("country_id") val countryId: String? = null)
