package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.Serializable

/** Asks to delete the user's account. */
@Serializable
class DeleteUserRequest
