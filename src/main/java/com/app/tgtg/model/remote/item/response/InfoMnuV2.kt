/*
 * A MANUFACTURER_STORY_CARD feed row that carries no fields of its own.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The manufacturer's story card. */
@Serializable
@SerialName("MANUFACTURER_STORY_CARD")
class InfoMnuV2 : ElementMnuV2() {
    /**
     * Fixed to the same type that its serial name selects.
     */
    override val adapterItemType: AdapterItemType
        get() = AdapterItemType.MANUFACTURER_STORY_CARD
}
