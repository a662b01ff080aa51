package com.app.tgtg.activities.tabprofile.manageaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.compose.screens.ScreenContent
import app.injection.ActivityInjector
import d.ComponentHelper
import e0.b_2 as ComposableLambda
import kotlinx.coroutines.launch
import manageaccount.ManageAccountAction
import manageaccount.ManageAccountCallback
import manageaccount.ManageAccountClickHandler
import manageaccount.ManageAccountViewModel

/**
 * Manage account: the menu of account screens (profile, payment, vouchers, special rewards,
 * referral, store sign-up, hidden stores, blog, legal, settings). The list is the nav graph that
 * ScreenContent index 26 composes, starting on "screen_list". Callers start it for request 710;
 * "isOpenedFromProfileSpecialRewards" tells the special-rewards card entry from the menu entry.
 */
class ManageAccountActivity : ActivityInjector(16) {

    val viewModel: ManageAccountViewModel by viewModels()

    /** Handles a tapped entry of the list (ManageAccountClickHandler with any index but 0). */
    private val clickHandler = ManageAccountClickHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val content = ScreenContent(this, 26)
        ComponentHelper.setContent(this, ComposableLambda(true, 1622907441, content))
        // Opened from the profile's special-rewards card, the rewards screen opens at once on
        // top of the list.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_FROM_SPECIAL_REWARDS, false)) {
            navigateTo(ManageAccountAction.SPECIAL_REWARDS)
        }
    }

    /** Opens the screen of one list entry. */
    fun navigateTo(action: ManageAccountAction) {
        clickHandler.invoke(action)
    }

    /** The list's back arrow: the same as a system back press. */
    fun onBack() {
        ManageAccountCallback(this, 0).invoke()
    }

    /** The list's log-out row: the session ends, then the login screen opens. */
    fun logOut() {
        lifecycleScope.launch {
            viewModel.logOut()
            onLoggedOut()
        }
    }

    /** Logging out leaves for the login screen and clears the task. */
    fun onLoggedOut() {
        ManageAccountCallback(this, 1).invoke()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The store sign-up (710) answers RESULT_OK once it has switched the business mode; the
        // caller has to react to the new mode, so the result is handed on and this screen closes.
        if (requestCode == REQUEST_STORE_LOGIN && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_FROM_SPECIAL_REWARDS = "isOpenedFromProfileSpecialRewards"
        const val REQUEST_STORE_LOGIN = 710
    }
}
