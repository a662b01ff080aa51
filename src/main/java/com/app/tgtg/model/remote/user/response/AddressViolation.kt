package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** An address field the server rejected. */
@Serializable
data class AddressViolation(
    val field: AddressField? = null,
)
