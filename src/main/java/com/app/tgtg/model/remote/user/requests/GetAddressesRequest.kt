package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Asks for the user's saved addresses. */
@Serializable
class GetAddressesRequest
