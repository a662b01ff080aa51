package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** The user's saved addresses. */
@Serializable
class GetAddressesResponse
