package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Removes an unlocked hidden store from the user's list. */
@Serializable
class RemoveHiddenStoreRequest(@SerialName("item_id") val itemId: String = "")
