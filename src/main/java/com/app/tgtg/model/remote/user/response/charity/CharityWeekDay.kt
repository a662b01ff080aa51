package com.app.tgtg.model.remote.user.response.charity

/** Day of a charity collection schedule. */
enum class CharityWeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
