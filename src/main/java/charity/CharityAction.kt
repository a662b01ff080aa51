package charity

import android.app.AlertDialog
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Click callbacks of the charity screens, one job per kind. Kind 9: the loyalty card's info button
 * on the charity order screen explains the card in a dialog.
 */
class CharityAction(private val host: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 2 and 3: the charity details screen's back and follow-up buttons.
            2 -> (host as CharityDetailsHost).navigateBack()
            3 -> (host as CharityDetailsHost).continueWithItem()
            9 -> {
                val activity = host as CharityOrderActivity
                AlertDialog.Builder(activity)
                    .setTitle(R.string.loyalty_title)
                    .setMessage(R.string.loyalty_info)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }
}
