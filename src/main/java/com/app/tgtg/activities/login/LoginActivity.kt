/*
 * Runs the landing sign-in screen. onCreate builds the binding from views it checks one by one,
 * blocks until tracking settings are refreshed, then starts a screen collector and logs a landing
 * event. It also plays the overlay intro animation and wires the three sign-in buttons and the
 * login-event observer to LoginActivityAction codes. Results from external sign-in screens come
 * back through onActivityResult. Request code 4321 is treated as Google sign-in and becomes either
 * a provider login in the callback's view-model scope or an error. Any other request code goes to
 * the Facebook helper.
 */
package com.app.tgtg.activities.login

import auth.AuthViewModel as ArticleRepository
import B5.LoginActivityAction
import B5.LoginScreenCollector
import B5.ProviderLoginBlock
import app.binding.PageBinding
import C7.LoadingState
import app.login.provider.LoginProvider
import app.login.model.LoginResult
import G7.TrackingSettingsRefresh
import Ia.SupportUtils
import app.compose.screens.BaseInjectableActivity
import P9.TaskFactory
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.Dialogs
import app.common.SimpleAnimationListener
import app.common.WindowUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.ui.core.ActivityClickListener
import com.app.tgtg.customview.LandingContinueButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import app.deeplink2.BoundCallback
import db.CoroutineLauncher
import f9.PaymentFragmentHelper
import q9.Helpers
import r2.FunctionObserver

class LoginActivity : BaseInjectableActivity(10) {
    /**
     * Created lazily by viewModels() and scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModel: ArticleRepository by viewModels()
    /**
     * Set only in onCreate once every required child view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PageBinding
    /**
     * Null until onCreate runs, and still null then if the intent has no extras; extras without
     * the key give false.
     */
    var fromDeepLink: Boolean? = null
    var lastClickTime: Long = 0L
    var clickCount: Int = 0

    /**
     * Google sign-in results use request code 4321; every other request code is forwarded to the
     * Facebook helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4321) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val googleSignInHelper = viewModel.googleSignInHelper
                    // With no Google helper on the view model, the result is dropped without any
                    // error shown.
                    if (googleSignInHelper != null) {
                        // Build the sign-in result from the extras returned by the Google sign-in screen
                        val internalError = Status.RESULT_INTERNAL_ERROR
                        val result: PaymentFragmentHelper
                        // A missing Intent is handled as an internal error instead of failing on
                        // null extras.
                        if (data == null) {
                            result = PaymentFragmentHelper(null, internalError)
                        } else {
                            val status = data.getParcelableExtra<Status>("googleSignInStatus")
                            val signedInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                            // Without an account the returned status is kept if present, else
                            // internal error; e.g. extras holding only a status give
                            // PaymentFragmentHelper(null, status).
                            if (signedInAccount == null) {
                                result = PaymentFragmentHelper(null, status ?: internalError)
                            } else {
                                result = PaymentFragmentHelper(signedInAccount, Status.RESULT_SUCCESS)
                            }
                        }
                        val resultStatus = result.status
                        val resultAccount = result.account
                        // Success needs both a successful status and an account. Otherwise the
                        // task fails with an ApiException built from the status, and getResult
                        // rethrows it below.
                        val task = if (resultStatus.isSuccess && resultAccount != null) {
                            TaskFactory.forResult(resultAccount)
                        } else {
                            TaskFactory.forException(Helpers.toApiException(resultStatus))
                        }
                        try {
                            // A failed task throws the ApiException here, which sends control to
                            // the catch block.
                            val account = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                            if (account != null) {
                                val callback = googleSignInHelper.callback
                                if (callback != null) {
                                    // The ID token and GOOGLE_USER provider go to
                                    // ProviderLoginBlock, launched in the callback view model's
                                    // scope rather than this activity's.
                                    val idToken = account.idToken
                                    val loginViewModel = callback.viewModel
                                    val provider = LoginProvider.GOOGLE_USER
                                    CoroutineLauncher.launch(
                                        loginViewModel.viewModelScope,
                                        null,
                                        null,
                                        ProviderLoginBlock(loginViewModel, provider, idToken, null),
                                        3
                                    )
                                }
                            } else {
                                // A successful task that still yields no account is reported with
                                // the same error value as a thrown exception.
                                val callback = googleSignInHelper.callback
                                if (callback != null) {
                                    ArticleRepository.showError(callback.viewModel, 2132018036)
                                }
                            }
                        } catch (e: ApiException) {
                            // Same error value as the null-account case; with no callback, nothing
                            // is shown.
                            val callback = googleSignInHelper.callback
                            if (callback != null) {
                                ArticleRepository.showError(callback.viewModel, 2132018036)
                            }
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // Cancelling the Google screen publishes LoginResult(4, null) wrapped in
                    // LoadingState through loginState.
                    viewModel.loginState.update(
                        LoadingState(
                            LoginResult(4, null)
                        )
                    )
                }
            }
        } else {
            // If the Facebook helper or its dispatcher is null, the result is ignored.
            viewModel.facebookLoginHelper?.resultDispatcher?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558446, null, false)
        // Holds the ID currently being looked up, so the error after the nested checks names the
        // first child that is absent.
        var missingId = 2131362032
        val btnEmail = SupportUtils.findChildViewById(2131362032, view) as LandingContinueButton?
        if (btnEmail != null) {
            missingId = 2131362033
            val btnFacebook = SupportUtils.findChildViewById(2131362033, view) as LandingContinueButton?
            if (btnFacebook != null) {
                missingId = 2131362037
                val btnGoogle = SupportUtils.findChildViewById(2131362037, view) as LandingContinueButton?
                if (btnGoogle != null) {
                    val container = view as ConstraintLayout
                    missingId = 2131362760
                    val overlayView = SupportUtils.findChildViewById(2131362760, view) as AppCompatImageView?
                    if (overlayView != null) {
                        missingId = 2131363950
                        val titleView = SupportUtils.findChildViewById(2131363950, view) as AppCompatTextView?
                        if (titleView != null) {
                            // The root ConstraintLayout is passed twice, once as root and once as
                            // container.
                            binding = PageBinding(container, btnEmail, btnFacebook, btnGoogle, container, overlayView, titleView)
                            setContentView(binding.root)

                            val window: Window = this.window
                            WindowUtils.setupWindowLayoutAndColors(window, this, android.R.color.transparent, true)

                            (binding.btnGoogle as LandingContinueButton).visibility = View.VISIBLE

                            // runBlockingDefault blocks the main thread until the tracking
                            // settings refresh finishes, before the collector and analytics below
                            // run.
                            val trackingSettingsManager = viewModel.trackingSettingsManager
                            CoroutineLauncher.runBlockingDefault(TrackingSettingsRefresh(trackingSettingsManager, null))

                            // Launched in the activity's lifecycle scope, so the collector is
                            // cancelled when the activity is destroyed.
                            CoroutineLauncher.launch(Dialogs.lifecycleScope(this), null, null, LoginScreenCollector(this, null), 3)

                            fromDeepLink = intent?.extras?.getBoolean("FROM_DEEP_LINK")

                            val fromWidget = intent?.extras?.getBoolean("FROM_WIDGET")

                            // Only an explicit true adds the Widget source attribute; false or
                            // null log the event with no attributes.
                            if (fromWidget == true) {
                                viewModel.trackEvent(
                                    AnalyticsEvent.CORE_LANDING_PRESENTED,
                                    mapOf(AnalyticsAttribute.SOURCE to "Widget")
                                )
                            } else {
                                viewModel.trackEvent(AnalyticsEvent.CORE_LANDING_PRESENTED, null)
                            }

                            // The overlay fades to full alpha over 200 ms while the scale runs 300
                            // ms, from 40% to 90% width and 50% to 120% height, pivoting at half
                            // width and 80% height.
                            val animatedBinding = binding
                            (animatedBinding.overlayView as AppCompatImageView).animate().alpha(1.0f).setDuration(200L)
                            val animation = ScaleAnimation(
                                0.4f,
                                0.9f,
                                0.5f,
                                1.2f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.8f,
                            ).apply {
                                duration = 300L
                                // fillAfter keeps the final scale once the animation ends; the
                                // listener gets the binding through BoundCallback.
                                fillAfter = true
                                setAnimationListener(SimpleAnimationListener(null, BoundCallback(animatedBinding, 9), 5))
                            }

                            (animatedBinding.overlayView as AppCompatImageView).startAnimation(animation)

                            // Each button gets its own action code on the same activity: 1 for
                            // Facebook, 2 for Google and 3 for email.
                            Helpers.onLimitedClickListener(binding.btnFacebook as LandingContinueButton, LoginActivityAction(this, 1))

                            Helpers.onLimitedClickListener(binding.btnGoogle as LandingContinueButton, LoginActivityAction(this, 2))

                            Helpers.onLimitedClickListener(binding.btnEmail as LandingContinueButton, LoginActivityAction(this, 3))

                            // Tapping the overlay is wired only on devices not reported as
                            // low-RAM.
                            if (!WindowUtils.isLowRamDevice(this)) {
                                (binding.overlayView as AppCompatImageView).setOnClickListener(ActivityClickListener(this, 6))
                            }

                            // The observer is tied to this activity's lifecycle, and events go to
                            // LoginActivityAction with code 0.
                            viewModel.loginEvents.observe(this, FunctionObserver(7, LoginActivityAction(this, 0)))
                            // The return marks success; reaching the code after the nested checks
                            // means some view lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric missingId into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
