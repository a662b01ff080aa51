/*
 * The country of a pickup address, with an optional ISO code and name.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The country of a pickup address. */
@Serializable
data class PickupCountry(
    @SerialName("iso_code") val isoCode: String? = null,
    val name: String? = null,
) {
    /**
     * Returns name unchanged.
     */
    val countryName: String?
        get() = name
}
