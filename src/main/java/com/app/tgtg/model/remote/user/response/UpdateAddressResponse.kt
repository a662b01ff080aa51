package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to saving a delivery address: the address as saved. */
@Serializable
class UpdateAddressResponse(@SerialName("user_address") val userAddress: UserAddress? = null)
