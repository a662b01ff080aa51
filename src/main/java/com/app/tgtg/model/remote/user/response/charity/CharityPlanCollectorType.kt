package com.app.tgtg.model.remote.user.response.charity

/** Who collects a planned pickup: the charity itself or a volunteer for it. */
enum class CharityPlanCollectorType {
    CHARITY,
    VOLUNTEER,
}
