package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

/**
 * A voucher of the user. The JSON "type" field names the kind: a voucher for a country or one
 * worth an amount of a currency.
 */
@Serializable
sealed class BasicVoucher {
    abstract val id: String
    abstract val shortDescription: String?
    abstract val storeVoucherFilterType: VoucherFilterType?
}
