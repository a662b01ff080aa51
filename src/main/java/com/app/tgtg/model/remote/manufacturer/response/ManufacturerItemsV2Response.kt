package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.Serializable

/** The manufacturer item list. */
@Serializable
class ManufacturerItemsV2Response
