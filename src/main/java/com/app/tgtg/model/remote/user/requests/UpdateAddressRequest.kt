package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Saves a delivery address. */
@Serializable
class UpdateAddressRequest
