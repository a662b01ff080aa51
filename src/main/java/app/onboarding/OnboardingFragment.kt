package app.onboarding

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity

/** The host's toolbar above a store-login step: its title, and the toolbar to hide or bind. */
class OnboardingHeader(val toolbar: View, val title: TextView)

/**
 * A step of the store-login flow, shown in StoreLoginActivity. The steps share the activity's
 * StoreLoginViewModel and its toolbar ([header], null when the host has none), and move on with
 * [navigateTo].
 */
abstract class OnboardingFragment(layoutId: Int) : Fragment(layoutId) {

    private val storeLoginViewModel: StoreLoginViewModel by activityViewModels()

    val header: OnboardingHeader?
        get() {
            val toolbar = activity?.findViewById<View>(R.id.toolbar) ?: return null
            return OnboardingHeader(toolbar, toolbar.findViewById(R.id.tvToolbarTitle))
        }

    fun requireHeader(): OnboardingHeader =
        checkNotNull(header) { "Fragment $this has no header in its host" }

    fun sharedViewModel(): StoreLoginViewModel = storeLoginViewModel

    /** Replaces this step with [fragment]; back returns here. */
    fun navigateTo(fragment: Fragment) {
        (requireActivity() as StoreLoginActivity).navigateTo(fragment)
    }
}
