package com.app.tgtg.model.remote.item.response

import com.app.tgtg.R

/** What the store asks about packaging. */
enum class PackagingOptions {
    MUST_BRING_PACKAGING, ADDITIONAL_CHARGES_MAY_APPLY, ADDITIONAL_CHARGES_MANDATED, UNKNOWN;

    /** The text that tells the user about this option. */
    val stringId: Int
        get() = when (this) {
            MUST_BRING_PACKAGING -> R.string.orders_packaging_bring
            ADDITIONAL_CHARGES_MAY_APPLY -> R.string.orders_packaging_may_charge
            ADDITIONAL_CHARGES_MANDATED -> R.string.orders_packaging_charged
            UNKNOWN -> R.string.orders_packaging_unknown
        }

    /** The option as analytics events name it. */
    fun getTrackingName(): String = name
}
