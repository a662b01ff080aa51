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
     * Called from page JavaScript. Only "ONBOARDING_COMPLETED" acts, and any other event string is
     * ignored.
     */
    @JavascriptInterface
    fun onboarding(event: String) {
        when (event) {
            "ONBOARDING_COMPLETED" -> {
                (activity as StoreLoginActivity).run {
                    // Inverts the stored "isBusinessMode" flag. An unset flag counts as false, so
                    // the first completion sets it to true.
                    AppSettings.settings.run {
                        edit().putBoolean(
                            "isBusinessMode",
                            !getBoolean("isBusinessMode", false)
                        ).apply()
                    }
                    setResult(Activity.RESULT_OK)
                }
                updateUserSettingsAndNavigate.invoke()
            }

            "ONBOARDING_FAILED" -> {
                // no-op
            }
        }
    }
}
