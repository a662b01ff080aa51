package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A voucher that can be used in one country. */
@Serializable
@SerialName("COUNTRY_BASED")
data class CountryBasedVoucher(
    override val id: String,
    @SerialName("short_description") override val shortDescription: String? = null,
    @SerialName("store_voucher_filter_type") override val storeVoucherFilterType: VoucherFilterType? = null,
    @SerialName("country_id") val countryId: String? = null,
) : BasicVoucher()
