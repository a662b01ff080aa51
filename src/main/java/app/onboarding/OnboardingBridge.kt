/*
 * Receives onboarding events from web page JavaScript through a JavascriptInterface method. On
 * completion it stores the business-mode flag, sets the activity's result to OK and then runs the
 * supplied callback. A failure event, or any other string, is ignored.
 */
package app.onboarding

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import settings.AppSettings2 as AppSettings

class OnboardingBridge(
    activity: FragmentActivity,
    updateUserSettingsAndNavigate: () -> Unit
) {
    val activity: Activity = activity
    val updateUserSettingsAndNavigate: () -> Unit = updateUserSettingsAndNavigate

    /**
     * The WebView calls this on its own background thread, not on the main thread.
     */
    @JavascriptInterface
    fun onboarding(event: String) {
        when (event) {
            "ONBOARDING_COMPLETED" -> {
                (activity as StoreLoginActivity).run {
                    // Sets the stored "isBusinessMode" flag. Every completion sets it to true,
                    // whatever it held before.
                    AppSettings.settings.run {
                        edit().putBoolean(
                            "isBusinessMode",
                            true
                        ).apply()
                    }
                    setResult(Activity.RESULT_OK)
                }
                // Runs only after the setting is written and the result is set; the activity must
                // be a StoreLoginActivity, or the earlier cast throws.
                updateUserSettingsAndNavigate.invoke()
            }

            "ONBOARDING_FAILED" -> {
                // no-op
            }
        }
    }
}
