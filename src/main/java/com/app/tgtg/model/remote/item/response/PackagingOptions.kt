package com.app.tgtg.model.remote.item.response

/** What the store asks about packaging. */
enum class PackagingOptions {
    MUST_BRING_PACKAGING, ADDITIONAL_CHARGES_MAY_APPLY, ADDITIONAL_CHARGES_MANDATED, UNKNOWN;

    /** The option as analytics events name it. */
    fun getTrackingName(): String = name
}
