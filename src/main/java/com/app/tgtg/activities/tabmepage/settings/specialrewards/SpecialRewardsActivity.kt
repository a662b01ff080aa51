/*
 * Hosts the special rewards Compose screen and refreshes its data each time the activity comes to
 * the foreground. onCreate colours the status bar, registers the back callback, runs initViews and
 * sets the themed content; onResume then loads rewards through the view model, or shows a short
 * toast when offline.
 */
package com.app.tgtg.activities.tabmepage.settings.specialrewards

import navigation.BackPressedCallback
import app.injection.ActivityInjector
import W6.SpecialRewardsViewModel
import app.common.applyStatusBarColor
import app.common.isInternetConnected
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.compose.screens.ScreenContent
import app.theme.AppTheme
import com.app.tgtg.R

class SpecialRewardsActivity : ActivityInjector(4) {

    val viewModel: SpecialRewardsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.applyStatusBarColor(this, 2131100808, true)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        initViews()
        setContent {
            AppTheme {
                ScreenContent(this, 22).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so rewards reload after returning to this
        // screen; offline, no load is attempted.
        if (isInternetConnected()) {
            viewModel.loadRewards()
        } else {
            Toast.makeText(
                this,
                getString(R.string.PAG_offline_checkConnection_text),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This is set during construction, before onCreate, so it already exists when onCreate
     * registers it.
     */
    private val backPressedCallback = BackPressedCallback(this, 5)
}
