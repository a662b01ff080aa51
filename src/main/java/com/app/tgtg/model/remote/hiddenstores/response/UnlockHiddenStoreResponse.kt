package com.app.tgtg.model.remote.hiddenstores.response

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to unlocking a hidden store: whether the code unlocked one, and the user's hidden stores. */
@Serializable
class UnlockHiddenStoreResponse(
    @SerialName("unlocked") val unlocked: Boolean = false,
    @SerialName("hidden_stores") val hiddenStores: List<BasicItem> = emptyList(),
)
