package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** Answer to saving a delivery address. */
@Serializable
class UpdateAddressResponse
