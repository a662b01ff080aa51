package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

/** The stores a voucher can or cannot be used at. */
@Serializable
data class VoucherFilterResponse(
    val whitelist: List<StoreInformation> = emptyList(),
    val blacklist: List<StoreInformation> = emptyList(),
)
