/*
 * Carries a title and text row of the manufacturer feed; either may be absent and then decodes as
 * null.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A text row of the feed. */
@Serializable
@SerialName("PARCEL_TEXT")
data class TextMnuV2(
    val title: String? = null,
    val text: String? = null,
) : ElementMnuV2() {
    /**
     * Fixed to PARCEL_TEXT, the row kind for this element.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.PARCEL_TEXT
}
