/*
 * Inflates the help-centre screen with no parent and binds its included toolbar.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import app.binding.ActionToolbarBinding
import com.app.tgtg.R

/** Views of activity_help_center: the toolbar over the help-centre navigation host. */
class HelpCenterBinding(val root: View) {
    val toolbar: ActionToolbarBinding = ActionToolbarBinding.bind(root.findViewById(R.id.toolbar))

    companion object {
        // JvmStatic lets Java call HelpCenterBinding.inflate without going through Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HelpCenterBinding(inflater.inflate(R.layout.activity_help_center, null, false))
    }
}
