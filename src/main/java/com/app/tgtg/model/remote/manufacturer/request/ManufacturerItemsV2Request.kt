package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.Serializable

/** Asks for the manufacturer item list. */
@Serializable
class ManufacturerItemsV2Request
