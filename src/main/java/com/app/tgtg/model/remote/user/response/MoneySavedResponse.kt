package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** The money the user saved. */
@Serializable
class MoneySavedResponse
