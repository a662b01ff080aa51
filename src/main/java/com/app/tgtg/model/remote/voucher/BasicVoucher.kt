package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

/** A voucher of the user. */
@Serializable
data class BasicVoucher(
    val id: String,
)
