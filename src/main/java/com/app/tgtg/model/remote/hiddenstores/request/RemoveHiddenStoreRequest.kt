package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

/** Removes an unlocked hidden store from the user's list. */
@Serializable
class RemoveHiddenStoreRequest
