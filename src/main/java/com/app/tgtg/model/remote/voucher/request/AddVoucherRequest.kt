package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Adds a voucher code for this device. */
@Serializable
data class AddVoucherRequest(
    val code: String,
    @SerialName("device_id") val device_id: String,
)
