package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.Serializable

/** Asks to send the user their data. */
@Serializable
class ExportUserRequest
