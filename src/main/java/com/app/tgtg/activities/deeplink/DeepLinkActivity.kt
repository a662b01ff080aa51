package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.os.Bundle
import app.common.AlertBuilder
import app.compose.screens.BaseInjectableActivity
import app.deeplink2.DeepLinkParser
import app.deeplink2.DeepLinkResultHandler
import app.login.model.SplashViewModel
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity

/**
 * Receives the links that open the app (share links, notifications, widgets). A link that names a
 * screen goes to the splash screen as its "DEEP_LINK": the splash runs the app's start, sends a
 * logged-out user to login and then opens the link's screen (a link opened while logged out is kept
 * for the first start after sign-in). A link that names no screen opens the main screen, or login
 * with a message when nobody is logged in.
 */
class DeepLinkActivity : BaseInjectableActivity(2) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data?.let { DeepLinkParser.parse(it) }
        when {
            link != null -> {
                if (!refreshItemCoroutine.isLoggedIn) SplashViewModel.pendingDeepLink = link
                val splash = Intent(this, SplashActivity::class.java)
                splash.putExtra("DEEP_LINK", link)
                splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(splash)
                finish()
            }
            refreshItemCoroutine.isLoggedIn -> AlertBuilder(this).show()
            else -> DeepLinkResultHandler(this, 0).invoke(R.string.mainscreen_link_login)
        }
    }

    override fun onResume() {
        super.onResume()
        // A session the backend refuses while the link is handled sends the user to login.
        refreshItemCoroutine.callback = { DeepLinkResultHandler(this, 2).invoke(R.string.mainscreen_session_expired) }
    }
}
