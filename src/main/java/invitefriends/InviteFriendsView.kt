package invitefriends

import android.content.Intent
import W7.SharePanelBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity

/** The invite-friends screen as its view model drives it. */
interface InviteFriendsView {

    /** Opens the system's share sheet with the invite text each time the user asks to invite. */
    fun setupUi() {
        val activity = this as InviteFriendsActivity
        activity.viewModel.inviteRequested.observe(activity) {
            val text = activity.getString(R.string.referral_v25_screen3_subtitle)
                .format(activity.viewModel.getRewardAmount(activity))
            val share = SharePanelBuilder.createShareIntent(text, activity.getString(R.string.app_name))
            activity.startActivity(Intent.createChooser(share, ""))
        }
    }
}
