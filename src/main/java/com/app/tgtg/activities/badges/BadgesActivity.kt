package com.app.tgtg.activities.badges

import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.enableEdgeToEdge
import app.compose.screens.BaseInjectableActivity
import app.compose.screens.ScreenContent
import d.ComponentHelper
import e0.b_2 as ComposableLambda

/**
 * The user's badges. The screen is the badges nav graph that ScreenContent index 0 composes,
 * starting on the overview. The extras "badgeId" (a badge to open at once, or null) and
 * "openedFrom" (the entry point value) reach the screen's view model through its saved state.
 */
class BadgesActivity : BaseInjectableActivity(0) {

    // Back closes the screen through ScreenUtils (T_2 kind 4).
    private val backPressedCallback = T_2(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val content = ScreenContent(this, 0)
        ComponentHelper.setContent(this, ComposableLambda(true, 1180340216, content))
    }

    companion object {
        const val EXTRA_BADGE_ID = "badgeId"
        const val EXTRA_OPENED_FROM = "openedFrom"
    }
}
