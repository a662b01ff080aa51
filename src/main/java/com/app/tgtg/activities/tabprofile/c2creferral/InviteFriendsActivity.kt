/*
 * Hosts the invite-friends screen as Compose content and builds the share flow for the user's
 * referral code. startShare wraps refreshReferral in a task with a callback that calls
 * generateShareLink. generateShareLink builds an invite link through ShareInviteHelper from the
 * referral's code and campaign, and its listener passes that link to buildChooserIntent to open
 * the system share sheet. openTerms opens the referral terms in a web view when the network is
 * reachable.
 */
package com.app.tgtg.activities.tabprofile.c2creferral

import P9.i_2
import P9.d
import P9.f
import app.analytics.AnalyticsEvent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.app.tgtg.R
import com.appsflyer.share.ShareInviteHelper
import app.common.isInternetConnected as isNetworkAvailable
import db.g_2
import app.injection.ActivityInjector
import invite.ShareLinkListener
import ob.b_2
import referral.MediaUploader
import app.compose.screens.ScreenContent
import W7.SharePanelBuilder
import app.di.ActivityLauncher.openWebView

class InviteFriendsActivity : ActivityInjector(7) {
    lateinit var sharingService: SharePanelBuilder

    val uploader: MediaUploader by viewModels()

    /**
     * Registered in onCreate; while it is enabled, back finishes the activity.
     */
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(callback)
        initViews()
        val viewModel = uploader
        viewModel.analytics.track(AnalyticsEvent.SCREEN_INVITE_FRIENDS)
        setContent {
            ScreenContent(this@InviteFriendsActivity)
        }
    }

    /**
     * generateShareLink passes the whole generated link as inviteCode. It is formatted into the
     * share text and wrapped in a chooser with an empty title.
     */
    fun buildChooserIntent(inviteCode: String): Intent {
        val shareMessage = String.format(getString(R.string.share_text_invite_code), inviteCode)
        val shareTitle = getString(R.string.app_name)
        val shareIntent = SharePanelBuilder.createShareIntent(shareMessage, shareTitle)
        val chooser = Intent.createChooser(shareIntent, "")
        // A missing referral gives an empty country code, which never equals "us", so e-mail
        // filtering is skipped.
        val countryCode = uploader.currentReferral()?.countryIsoCode ?: ""

        if (countryCode.equals("us", ignoreCase = true)) {
            // Collect the installed e-mail clients that can handle a plain-text share
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            val activities = applicationContext.packageManager.queryIntentActivities(sendIntent, 0)
            val emailClientComponents = ArrayList<ComponentName>()
            // Keeps only the resolved activities whose package is in the fixed list, each stored
            // as a package and class ComponentName.
            for (info in activities) {
                val emailPackages = arrayOf(
                    "me.bluemail.mail", "io.cleanfox.android", "com.google.android.gm",
                    "com.microsoft.office.outlook", "com.ninefolders.hd3", "com.samsung.android.email.provide",
                    "ch.protonmail.android", "com.readdle.spark", "com.tempmail", "com.trtf.blue",
                    "park.outlook.sign.in.client", "com.yahoo.mobile.client.android.mail"
                )
                if (info.activityInfo.packageName in emailPackages) {
                    emailClientComponents.add(ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                }
            }
            if (Build.VERSION.SDK_INT < 24) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailClientComponents.toTypedArray())
            } else {
                // On API 24 and later, the matched e-mail clients are hidden from the chooser for
                // US referrals.
                chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, emailClientComponents.toTypedArray())
            }
        }

        return chooser
    }

    companion object {
        const val INDEX = 0

        /**
         * Entry point for sharing. It wraps the referral refresh in a task and registers a
         * callback that builds the share link.
         */
        @JvmStatic
        fun startShare(inviteFriendsActivity: InviteFriendsActivity, isDirectShare: Boolean) {
            val viewModel = inviteFriendsActivity.uploader
            val onShareClick: () -> Unit = { generateShareLink(inviteFriendsActivity, isDirectShare) }
            val task = g_2.Q(b_2.a()) { viewModel.refreshReferral() }
            task.f(i_2.a) { onShareClick() }
            task.d { }
        }

        @JvmStatic
        fun openTerms(inviteFriendsActivity: InviteFriendsActivity) {
            // Opens the terms only when connected; otherwise it shows a short toast with the
            // internet error text.
            val isOk = inviteFriendsActivity.isNetworkAvailable()

            if (isOk) {
                val terms = inviteFriendsActivity.uploader.currentReferral()?.termsUrl ?: ""
                openWebView(inviteFriendsActivity, "termsAndConditionsUserReferral", terms, 2132017352, true)
            } else {
                Toast.makeText(
                    inviteFriendsActivity,
                    inviteFriendsActivity.getString(R.string.error_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        @JvmStatic
        fun generateShareLink(inviteFriendsActivity: InviteFriendsActivity, isDirectShare: Boolean) {
            val viewModel = inviteFriendsActivity.uploader
            val context = inviteFriendsActivity.applicationContext
            // ShareLinkListener calls this with the generated link, which becomes the invite code
            // in the share text.
            val onShareClick: (String) -> Unit = { link ->
                inviteFriendsActivity.startActivity(inviteFriendsActivity.buildChooserIntent(link))
            }
            val campaign = viewModel.currentReferral()?.onelinkCampaignName ?: ""
            // isAlwaysOn chooses between two base paths, and the code is appended to the chosen
            // one. For example, code ABC gives the always-on path followed by ABC.
            val path = if (viewModel.isAlwaysOn()) "https://share.app.example/c2c/referral-code/always-on/" else "https://share.app.example/c2c/referralcode/"
            // orEmpty leaves only the base path when the referral or its code is null.
            val referralCode = path + viewModel.currentReferral()?.c2cReferralCode.orEmpty()
            val params: Map<String, String> = mapOf("deep_link_value" to referralCode)

            ShareInviteHelper.generateInviteUrl(context).apply {
                setCampaign(campaign)
                // Only deep_link_value is added, and it carries the full referral path.
                params.forEach { entry -> addParameter(entry.key, "${entry.value}") }
                // The chooser opens from the listener callback, not from this method.
                generateLink(context, ShareLinkListener(onShareClick))
            }
        }
    }
}
