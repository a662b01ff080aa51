package com.app.tgtg.model.remote.hiddenstores.response

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to removing a hidden store: the user's hidden stores left. */
@Serializable
class RemoveHiddenStoreResponse(
    @SerialName("hidden_stores") val hiddenStores: List<BasicItem> = emptyList(),
)
