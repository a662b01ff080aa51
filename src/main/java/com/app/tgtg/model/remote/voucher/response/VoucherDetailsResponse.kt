package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.VoucherUsageDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One voucher with its usage. */
@Serializable
data class VoucherDetailsResponse(
    val voucher: BasicVoucher? = null,
    @SerialName("voucher_usage_details") val voucherUsageDetails: VoucherUsageDetails? = null,
)
