/*
 * Starts one of three activities from the profile fragment's host activity. The activity is chosen
 * by the kind given at construction.
 */
package profile

import android.content.Intent
import app.profile.ProfileFragment
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity

/** Clicks of the profile header: 0 opens the account, 1 the special rewards, 2 the settings. */
class ProfileAction(private val fragment: ProfileFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // This throws if the fragment is no longer attached to an activity.
        val activity = fragment.requireActivity()
        // Any kind other than 0 or 1 opens settings, not only 2.
        val target = when (kind) {
            0 -> ManageAccountActivity::class.java
            1 -> SpecialRewardsActivity::class.java
            else -> SettingsActivity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }
}
