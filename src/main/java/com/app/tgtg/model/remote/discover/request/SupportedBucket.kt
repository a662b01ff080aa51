package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A discover bucket kind the app can show, by its filler type. */
@Serializable
class SupportedBucket(@SerialName("filler_type") val fillerType: String)
