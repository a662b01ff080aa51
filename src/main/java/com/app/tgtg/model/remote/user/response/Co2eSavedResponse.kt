package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** The CO2e the user saved. */
@Serializable
class Co2eSavedResponse
