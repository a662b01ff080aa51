package app.actions

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import settings.AppSettings2

/**
 * A dialog action of a fragment that hides the dialog held in [visible]. Kind 3 closes the loyalty
 * card welcome dialog and stores the per-user flag that it was seen, so it is not shown again.
 */
class FragmentStateAction(
    private val kind: Int,
    private val fragment: Fragment,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            AppSettings2.usersettings.edit()
                .putBoolean("${AppSettings2.userId}_loyaltyCardWelcomeDialogSeen", true)
                .apply()
        }
        visible.value = false
    }
}
