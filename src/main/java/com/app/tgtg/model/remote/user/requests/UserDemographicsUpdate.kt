package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answers of the demographics questionnaire; isHidden when the user dismissed it. */
@Serializable
data class UserDemographicsUpdate(
    @SerialName("is_hidden") val isHidden: Boolean? = null,
    /** The answer to each question, keyed by the question's page name. */
    @SerialName("answers") val answers: Map<String, String>? = null,
)
