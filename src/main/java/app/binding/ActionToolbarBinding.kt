/*
 * Finds the back button, title and action button under a toolbar root by id, so screens use them
 * as typed fields. bind does each lookup once, as the binding is made.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.app.tgtg.R

/** The toolbar of the edit screens (layout profile_action_toolbar): back, title, action button. */
class ActionToolbarBinding(
    @JvmField val root: View,
    @JvmField val ivToolbarBack: ImageButton,
    @JvmField val tvToolbarTitle: TextView,
    @JvmField val ibAction: Button,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ActionToolbarBinding(
            root,
            root.findViewById(R.id.ivToolbarBack),
            root.findViewById(R.id.tvToolbarTitle),
            root.findViewById(R.id.ibAction),
        )
    }
}
