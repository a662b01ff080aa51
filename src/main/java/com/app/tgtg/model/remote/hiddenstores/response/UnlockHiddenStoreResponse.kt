package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

/** Answer to unlocking a hidden store. */
@Serializable
class UnlockHiddenStoreResponse
