package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** Where the pickup document of a charity order can be fetched. */
@Serializable
class CharityPickupDocumentResponse
