package com.app.tgtg.model.remote

/** The demographics questionnaire pages in order. */
enum class DemographicsScreens {
    FIRST, SECOND, THIRD, FOURTH
}
