/*
 * Handles two startup results on the splash screen, chosen by action. With 0 the result is a Play
 * Core update check, and an update the developer already started is resumed as an immediate flow.
 * Otherwise routing depends on the session. A logged-out user goes to login. A logged-in user
 * resumes a saved payment if one is stored, else follows a stored deep link, else lands on the
 * charity home or a splash alert.
 */
package app.login.model

import android.content.Intent
import android.content.IntentSender
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.FeatureFlag
import app.common.NavigationDestination
import app.deeplink2.DeepLink
import app.deeplink2.ReferralDeepLink
import app.di.ActivityLauncher
import app.discover3.ReferralAcceptanceState
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainCharityActivity
import com.app.tgtg.model.local.payment.ResumePaymentData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.runBlocking
import logging.Logger

class SplashStartupHandler (
    private val activity: SplashActivity,
    // 0 handles the in-app update check, anything else the startup routing
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.run {
            when (action) {
                0 -> {
                    // A null or differently typed result makes this cast throw, so action 0 needs
                    // a non-null AppUpdateInfo.
                    result as AppUpdateInfo

                    // Only an update that is already in progress is resumed; an update that is
                    // merely available is not started here.
                    if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            activity.updateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, this, 1268)
                        } catch (e: IntentSender.SendIntentException) {
                            Logger.report(e)
                        }
                    }
                }
                else -> {
                    result as Boolean
                    viewModel.run {
                        if (session.loginState.isLoggedIn) {
                            // A saved payment takes priority over any stored deep link. It is read
                            // from the context holder under the SplashViewModel key, and the
                            // thread blocks until load returns.
                            if ((runBlocking { contextHolder.load("SplashViewModel") } as ResumePaymentData?) != null) {
                                val pendingPayment = runBlocking { contextHolder.load("SplashViewModel") } as ResumePaymentData?
                                pendingPayment?.run {
                                    // Donations reopen DonationActivity with the item id and a
                                    // resume flag and then finish the splash. Other payments go
                                    // through ActivityLauncher with the payment screen opened.
                                    if (this.isDonation) {
                                        val intent = Intent(activity, DonationActivity::class.java)
                                        intent.putExtra("itemId", itemId)
                                        intent.putExtra("resumePaymentFlow", true)
                                        activity.startActivity(intent, ActivityTransitions.makeCustomAnimation(activity, 2130772026, 2130772032))
                                        activity.finish()
                                    } else {
                                        ActivityLauncher.launchActivity(
                                            itemId = itemId,
                                            activity = activity,
                                            openPayment = true,
                                            resumePaymentFlow = true
                                        )
                                    }
                                }
                            } else if ((deepLinkStore.get("DEEP_LINK") as DeepLink?) != null) {
                                (deepLinkStore.get("DEEP_LINK") as DeepLink?)?.run {
                                    analytics.track(analyticsEvent, analyticsParams)

                                    // A referral link whose user referral state is anything but
                                    // ACCEPTED falls back to the default home routing, and that
                                    // includes a missing referral or a missing state. Every other
                                    // link runs its createAction against this activity.
                                    if (this is ReferralDeepLink &&
                                        userRepository.getUser().mobileUserReferral?.userReferralAcceptanceState?.let { ReferralAcceptanceState.valueOf(it) } != ReferralAcceptanceState.ACCEPTED
                                    ) {
                                        // Charity users reach MainCharityActivity only when the
                                        // charity flag lookup returns non-null. Everyone else gets
                                        // an alert aimed at SHOW_SPLASH.
                                        if (userRepository.getUser().isCharityUser && featureFlags.get(FeatureFlag.APP_CHARITY_ENABLED) != null) {
                                            activity.startActivity(Intent(activity, MainCharityActivity::class.java))
                                            activity.finish()
                                        } else {
                                            AlertBuilder(
                                                activity = activity,
                                                destination = NavigationDestination.SHOW_SPLASH
                                            ).show()
                                        }
                                    } else {
                                        createAction().invoke(activity)
                                    }
                                }
                                // This runs after whichever branch above was taken, so the splash
                                // finishes even when only an alert was shown.
                                activity.finish()
                            } else {
                                // This is the same routing as the referral fallback, but here the
                                // alert path does not finish the splash.
                                if (userRepository.getUser().isCharityUser && featureFlags.get(FeatureFlag.APP_CHARITY_ENABLED) != null) {
                                    activity.startActivity(Intent(activity, MainCharityActivity::class.java))
                                    activity.finish()
                                } else {
                                    AlertBuilder(
                                        activity = activity,
                                        destination = NavigationDestination.SHOW_SPLASH
                                    ).show()
                                }
                            }
                        } else {
                            // Logged-out users go straight to login, and any stored payment or
                            // deep link is ignored.
                            navigateToLogin()
                        }
                    }
                }
            }
        }
    }
}
