package com.app.tgtg.model.remote.badge

import kotlinx.serialization.Serializable

/** A badge the user can earn. */
@Serializable
class Badge
