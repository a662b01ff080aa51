package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

/** Answer to removing a hidden store. */
@Serializable
class RemoveHiddenStoreResponse
