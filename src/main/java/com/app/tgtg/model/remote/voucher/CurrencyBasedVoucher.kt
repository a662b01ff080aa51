package com.app.tgtg.model.remote.voucher

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A voucher worth an amount of one currency. */
@Serializable
@SerialName("CURRENCY_BASED")
data class CurrencyBasedVoucher(
    override val id: String,
    @SerialName("short_description") override val shortDescription: String? = null,
    @SerialName("store_voucher_filter_type") override val storeVoucherFilterType: VoucherFilterType? = null,
    @SerialName("original_amount") val originalAmount: Price? = null,
) : BasicVoucher()
