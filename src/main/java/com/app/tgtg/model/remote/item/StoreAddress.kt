package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The postal address of a store or pickup place. */
@Serializable
data class StoreAddress(
    @SerialName("address_line") val streetAddress: String? = null,
    val city: String? = null,
    val county: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("state_or_province") val stateOrProvince: String? = null,
    @SerialName("country") val pickupCountry_: PickupCountry? = null,
) {
    /** The country, or one with no code and no name when the server sent none. */
    val pickupCountry: PickupCountry
        get() = pickupCountry_ ?: PickupCountry()
}
