package com.app.tgtg.activities.tabmepage.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.T_2
import androidx.activity.viewModels
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import usersettings.UserSettingsViewModel
import survey.rewards.SurveyActionHandler

/**
 * App settings: notification settings, tracking consent, and logging out. Logging out tracks
 * ACTION_LOG_OUT, logs the user out and restarts the login screen (SurveyActionHandler kind 4).
 */
class SettingsActivity : BaseInjectableActivity(27) {

    val viewModel: UserSettingsViewModel by viewModels()

    // Back closes the screen through ScreenUtils (T_2 kind 28).
    private val backPressedCallback = T_2(this, 28)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        findViewById<View>(R.id.ivToolbarBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        findViewById<View>(R.id.settingsNotifications).setOnClickListener {
            open(NotificationSettingsActivity::class.java)
        }
        findViewById<View>(R.id.settingsTrackingConsent).setOnClickListener {
            open(TrackingConsentActivity::class.java)
        }
        findViewById<View>(R.id.settingsLogout).setOnClickListener {
            SurveyActionHandler(this, 4).invoke()
        }
    }

    private fun open(screen: Class<*>) {
        startActivity(
            Intent(this, screen),
            ActivityTransitions.options(this, R.anim.slide_in_right, R.anim.slide_out_left),
        )
    }
}
