/*
 * An ELEMENT_HEADER feed row with optional text and subtext.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A header row of the feed. */
@Serializable
@SerialName("ELEMENT_HEADER")
data class HeaderMnuV2(
    val text: String? = null,
    val subtext: String? = null,
) : ElementMnuV2() {
    /**
     * Fixed to the same type that the serial name selects.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.ELEMENT_HEADER
}
