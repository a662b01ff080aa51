/*
 * Routes taps on profile menu entries by a fixed action code chosen at construction. Codes 0 and 1
 * open the settings and legal screens with a transition bundle. Code 2 opens the blog page only
 * when a network is available. Every other code flips the stored business-mode flag. One listener
 * instance serves one entry, so each menu view needs its own listener with the matching code.
 */
package app.ui.profile

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.di.ActivityLauncher
import settings.AppSettings2 as AppSettingsHolder
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabprofile.legal.LegalActivity

class ProfileMenuClickListener(
    private val action: Int,
    private val fragment: ProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().let {
                    it.startActivity(
                        Intent(it, SettingsActivity::class.java),
                        ActivityTransitions.createTransitionBundle(it)
                    )
                }
            }
            1 -> {
                fragment.requireActivity().let {
                    // Started from the activity, not the fragment, so the result with request code
                    // 2 reaches the activity's onActivityResult.
                    it.startActivityForResult(
                        Intent(it, LegalActivity::class.java),
                        2,
                        ActivityTransitions.createTransitionBundle(it)
                    )
                }
            }
            2 -> {
                if (DimensionUtils.isNetworkAvailable(fragment.requireContext())) {
                    ActivityLauncher.openWebPage(
                        fragment.requireActivity(),
                        "blog",
                        fragment.viewModel.userRepository.getAppConfig().getBlogUrl(),
                        R.string.find_out_more,
                        false,
                        48
                    )
                } else {
                    // Without a network the page is not opened, and a short toast reports the
                    // missing connection instead.
                    Toast.makeText(
                        fragment.context,
                        fragment.requireContext().getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Toggles business mode and refreshes everything that depends on it.
                AppSettingsHolder.settings.also { settings ->
                    settings.getBoolean("isBusinessMode", false).let { isBusiness ->
                        settings.edit().putBoolean("isBusinessMode", !isBusiness)
                            .apply()
                        // The UI, the widget cache and MainActivity are all given the flipped
                        // value, !isBusiness; the activity call is skipped when the fragment's
                        // activity is not a MainActivity.
                        fragment.updateBusinessModeUi()
                        fragment.viewModel.favouriteWidgetRepository.invalidate()
                        (fragment.activity as? MainActivity)?.onBusinessModeChanged(!isBusiness)
                    }
                }
            }
        }
    }
}
