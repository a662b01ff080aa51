/*
 * Finds the consent overview's eight text views under one root by id, in bind, and carries the
 * view model and lifecycle owner the screen sets afterwards. Both start as null, so code reading
 * them must allow for a binding whose screen has not yet set them.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.app.tgtg.R
import consent.IdentityHandler

/** Views of the tracking-consent overview (layout activity_tracking_consent) and its data. */
class ActivityTrackingConsentBinding(
    @JvmField val root: View,
    @JvmField val tvReadFull: TextView,
    @JvmField val tvManageSettings: TextView,
    @JvmField val tvPartners: TextView,
    @JvmField val tvPurposes: TextView,
    @JvmField val tvRights: TextView,
    @JvmField val tvRetention: TextView,
    @JvmField val tvCookies: TextView,
    @JvmField val tvConsentOptions: TextView,
) {
    /** The consent screen's view model. */
    var viewModel: IdentityHandler? = null

    /** The owner whose lifecycle the bound data follows. */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityTrackingConsentBinding(
            root,
            root.findViewById(R.id.tvReadFull),
            root.findViewById(R.id.tvManageSettings),
            root.findViewById(R.id.tvPartners),
            root.findViewById(R.id.tvPurposes),
            root.findViewById(R.id.tvRights),
            root.findViewById(R.id.tvRetention),
            root.findViewById(R.id.tvCookies),
            root.findViewById(R.id.tvConsentOptions),
        )
    }
}
