/*
 * Reacts to the outcome of a Firebase dynamic link lookup on the splash screen, with action
 * choosing between the failure case and the resolved-link case. A failure is reported and makes
 * the view model's updateState receive false. A resolved link is only handled while the user is
 * logged out: it is parsed, and referral or voucher codes are written to app settings, with an
 * install event tracked for referrals.
 */
package app.login.model

import app.analytics.AnalyticsEvent
import app.deeplink2.DeepLinkParser
import app.deeplink2.DiscoverPayload
import app.deeplink2.VoucherDeepLink
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import logging.Logger
import settings.AppSettings2

class SplashDeepLinkHandler(
    private val viewModel: SplashViewModel,
    // 0 handles a failure, anything else the resolved dynamic link
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                // A null result means there was no error, so nothing is reported and the state is
                // left unchanged.
                val error = result as Throwable?
                if (error != null) {
                    Logger.report(error)
                    viewModel.updateState(false)
                }
            }
            else -> {
                val pendingDynamicLinkData = result as PendingDynamicLinkData?
                try {
                    viewModel.run {
                        // Logged-in users skip link handling entirely, so this handler stores
                        // codes only before login.
                        if (!session.loginState.isLoggedIn && pendingDynamicLinkData != null) {
                            val deepLinks = pendingDynamicLinkData.link
                            deepLinks?.run {
                                DeepLinkParser.parse(this).run {
                                    when (this) {
                                        is DiscoverPayload -> {
                                            AppSettings2.appsettings.edit().putString("deeplink_referral_code", this.referralCode).apply()
                                            AppSettings2.appsettings.edit().putString("deeplink_referral_type", this.referralType).apply()
                                            analytics.track(AnalyticsEvent.ACTION_INSTALL_APP_C2C, null)
                                        }
                                        is VoucherDeepLink -> {
                                            AppSettings2.appsettings.edit().putString("deeplink_voucher_code", this.voucherCode).apply()
                                        }
                                        else -> Logger.error("Could not parse Firebase Dynamic link")
                                    }
                                }
                            }
                        }
                    }
                } catch (exception: Throwable) {
                    // Any exception thrown inside the try, including from parsing or settings
                    // writes, is logged at info level and swallowed rather than propagated.
                    Logger.info("Exception Ignored: ${exception.message}")
                }
            }
        }
    }
}
