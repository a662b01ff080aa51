package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's saved addresses. */
@Serializable
class GetAddressesResponse(@SerialName("user_addresses") val userAddresses: List<UserAddress> = emptyList())
