package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

/** The home screen of a charity user: this week's pick-up schedule, one entry a day. */
@Serializable
class CharityHomeResponse(val days: List<CharityDaySchedule> = emptyList())
