package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

/** The home screen of a charity user. */
@Serializable
class CharityHomeResponse
