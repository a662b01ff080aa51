package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Unlocks a hidden store with its code. */
@Serializable
class UnlockHiddenStoreRequest(@SerialName("code") val code: String = "")
