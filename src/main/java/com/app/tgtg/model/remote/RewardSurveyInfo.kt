package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The survey that a reward asks the user to fill in. */
@Serializable
class RewardSurveyInfo
