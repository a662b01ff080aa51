package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Saves a delivery address: a new one, or the one of the same user_address_id. */
@Serializable
class UpdateAddressRequest(@SerialName("user_address") val userAddress: UserAddress? = null)
