package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.AddVoucherState
import kotlinx.serialization.Serializable

/** Answer to adding a voucher code. */
@Serializable
data class AddNewVoucherResponse(
    val state: AddVoucherState = AddVoucherState.UNKNOWN_ERROR,
    val type: VoucherType? = null,
)
