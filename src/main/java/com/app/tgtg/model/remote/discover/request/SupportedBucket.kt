package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

/** A discover bucket kind the app can show. */
@Serializable
class SupportedBucket
