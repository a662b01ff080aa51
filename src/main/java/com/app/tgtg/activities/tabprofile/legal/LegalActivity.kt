/*
 * Reads the current settings once in onCreate and builds the terms and privacy links from them,
 * with built-in URLs when a setting is null. Those two rows open web pages through
 * ActivityLauncher with an identifier, a URL and a title; the tracking-consent row starts its own
 * activity with a slide transition.
 */
package com.app.tgtg.activities.tabprofile.legal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.di.ActivityLauncher
import app.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import legal.LegalViewModel

/**
 * Legal: terms, privacy policy (web pages, from the country settings or the built-in URLs) and
 * tracking consent. Callers start it for request 2.
 */
class LegalActivity : ActivityInjector(12) {

    val viewModel: LegalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        // A single snapshot: the listeners below capture it, so a settings change while this
        // screen is open is not seen.
        val settings = viewModel.settingsRepository.currentSettings()

        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { finish() }
        findViewById<View>(R.id.legalTerms).setOnClickListener {
            // A null termsUrl falls back to the bundled terms_url string.
            openPage("terms", settings.termsUrl ?: getString(R.string.terms_url), R.string.legal_terms)
        }
        findViewById<View>(R.id.legalPrivacyPolicy).setOnClickListener {
            openPage("privacy", settings.privacyUrl ?: getString(R.string.privacy_policy_url), R.string.legal_privacy_policy)
        }
        findViewById<View>(R.id.legalTrackingConsent).setOnClickListener {
            startActivity(
                Intent(this, TrackingConsentActivity::class.java),
                ActivityTransitions.options(this, R.anim.slide_in_right, R.anim.slide_out_left),
            )
        }
    }

    /**
     * pageIdentifier is "terms" or "privacy" here; the title is a string resource id.
     */
    private fun openPage(pageIdentifier: String, url: String, title: Int) {
        ActivityLauncher.launchWebPage(activity = this, pageIdentifier = pageIdentifier, url = url, title = title)
    }
}
