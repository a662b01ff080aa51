package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.Serializable

/**
 * One row of the manufacturer feed. The JSON "type" field names the row kind, and each kind is
 * one subclass; elementType gives it back as an AdapterItemType name.
 */
@Serializable
sealed class ElementMnuV2 {
    abstract val adapterItemType: AdapterItemType

    val elementType: String
        get() = adapterItemType.toString()
}
