package com.app.tgtg.model.remote.badge

import kotlinx.serialization.Serializable

/** Where a badge button leads. */
@Serializable
class BadgeCTADestination
