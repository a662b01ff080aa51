package com.app.tgtg.model.remote.store.requests

import kotlinx.serialization.Serializable

/** Asks for a store's information. */
@Serializable
class StoreRequest
