package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answers of the demographics questionnaire; isHidden when the user dismissed it. */
@Serializable
data class UserDemographicsUpdate(
    @SerialName("is_hidden") val isHidden: Boolean? = null,
)
