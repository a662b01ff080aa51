/*
 * Shows the tracking-consent screen bound to its view model. It sets up a clickable privacy-policy
 * link and puts a click listener on each section text view. openDetail starts
 * TrackingConsentDetailActivity with a ConsentDetail extra and slide animations. Back presses go
 * through a callback to closeConsent, which returns RESULT_OK and finishes on a first consent, and
 * otherwise hands the press to the dispatcher.
 */
package com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent

import app.analytics.EventTrackingManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.ActivityTrackingConsentBinding
import com.app.tgtg.R
import app.common.ActivityTransitions
import app.common.DimensionUtils
import consent.ConsentClickListener
import consent.IdentityHandler as DiscoverViewModel
import consentdata.ConsentDetail
import app.injection.ActivityInjector
import app.common.ViewExtensions

class TrackingConsentActivity : ActivityInjector(14) {
	lateinit var binding: ActivityTrackingConsentBinding
	val viewModel: DiscoverViewModel by viewModels()
	@JvmField var consentState: EventTrackingManager? = null

	private val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			// Disabled first so that falling back to the dispatcher does not re-enter this callback
			isEnabled = false
			closeConsent()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_consent)
		binding.viewModel = viewModel
		// Setting the lifecycle owner lets LiveData used in the layout's binding expressions
		// update the views.
		binding.lifecycleOwner = this

		// Window
		DimensionUtils.setStatusBarColor(window, this, 2131100808, true)

		// Text
		ViewExtensions.setClickableText(
			binding.tvReadFull,
			ViewExtensions.linkedText(
				R.string.TrackingConsentFirst_ReadFullPolicy,
				R.string.TrackingConsentFirst_ReadFullPolicy_Bold,
				this,
				viewModel.settingsRepository.currentSettings().privacyUrl
					?: getString(R.string.privacy_policy_url),
			),
		)

		// The callback is registered without a lifecycle owner, so onDestroy removes it
		// explicitly.
		onBackPressedDispatcher.addCallback(backPressedCallback)

		binding.tvManageSettings.setOnClickListener(ConsentClickListener(this, 0))
		binding.tvPartners.setOnClickListener(com.adyen.checkout.issuerlist.internal.ui.view.a_2(19, this, binding))
		binding.tvPurposes.setOnClickListener(ConsentClickListener(this, 1))
		binding.tvRights.setOnClickListener(ConsentClickListener(this, 2))
		binding.tvRetention.setOnClickListener(ConsentClickListener(this, 3))
		binding.tvCookies.setOnClickListener(ConsentClickListener(this, 4))
		binding.tvConsentOptions.setOnClickListener(ConsentClickListener(this, 5))

		completeSetup()

		// The special-purpose check runs only when this is the first consent.
		if (viewModel.isFirstConsent()) {
			viewModel.checkSpecialPurpose()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		backPressedCallback.remove()
	}

	fun openDetail(detail: ConsentDetail) {
		val intent = Intent(this, TrackingConsentDetailActivity::class.java)
		intent.putExtra(TrackingConsentDetailActivity.INTENT_KEY_DETAILS, detail)
		val activityOptions: Bundle = ActivityTransitions.customAnimationOptions(this, R.anim.slide_in_right, R.anim.slide_out_left)
		startActivity(intent, activityOptions)
	}

	fun closeConsent() {
		// On a first consent the caller gets RESULT_OK. Otherwise the dispatcher handles back,
		// which finishes normally once backPressedCallback has disabled itself.
		when (viewModel.isFirstConsent()) {
			true -> {
				setResult(RESULT_OK)
				finish()
			}
			else -> onBackPressedDispatcher.onBackPressed()
		}
	}
}
