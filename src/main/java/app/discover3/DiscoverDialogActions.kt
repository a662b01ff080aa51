package app.discover3

import android.view.View
import androidx.appcompat.app.AlertDialog
import settings.AppSettings2

/** Taps on the panic banner: kind 0 keeps them from reaching the list behind it. */
class PanicBannerClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> Unit
        }
    }
}

/**
 * The buttons of Discover's invite popup: kind 0 is "later", 1 is "invite now", which opens the
 * invite screen. Both close the dialog and mark the current round's popup as seen.
 */
class InviteDialogClickListener(
    private val fragment: DiscoverFragment,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.discoverViewModel
        val round = when {
            viewModel.isSecondInviteRound() -> "Second"
            viewModel.isThirdInviteRound() -> "Third"
            else -> null
        }
        if (round != null) {
            AppSettings2.usersettings.edit()
                .putBoolean("${AppSettings2.currentUserId}_userReferralWelcomeDialog${round}RoundSeen", true)
                .apply()
        }
        dialog.dismiss()
        if (kind == 1) {
            DiscoverCallback(fragment, 11).invoke(true)
        }
    }
}
