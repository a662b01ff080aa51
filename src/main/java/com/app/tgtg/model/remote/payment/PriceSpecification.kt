package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The price breakdown shown before paying. */
@Serializable
data class PriceSpecification(
    @SerialName("specification_lines") val specificationLines: List<SpecificationLine> = emptyList(),
    val total: Price? = null,
    @SerialName("voucher_with_price_map") val voucherWithPriceMap: Map<String, Price>? = null,
) {
    /** One line of the breakdown: its label and amount. */
    @Serializable
    data class SpecificationLine(
        @SerialName("display_value") val displayValue: String? = null,
        val amount: Price? = null,
    )
}
