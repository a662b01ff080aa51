package com.app.tgtg.activities.main

import app.common.AlertType

/**
 * The main screen of a charity user: Discover, where the charity's donations are, and Profile.
 * The splash opens it for charity users while the charity feature is on.
 */
class MainCharityActivity : MainActivity() {

    override val tabs: List<AlertType>
        get() = CHARITY_TABS

    companion object {
        private val CHARITY_TABS = listOf(AlertType.DISCOVER, AlertType.PROFILE)
    }
}
