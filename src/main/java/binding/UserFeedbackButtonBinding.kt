/*
 * Inflates the rating button's layout and wraps it in a binding whose root also serves as the
 * button container, next to the emoji icon.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.tgtg.R

/** The rating button's layout (user_feedback_button): its frame and the emoji icon. */
class UserFeedbackButtonBinding(
    @JvmField val root: LinearLayout,
    @JvmField val buttonContainer: LinearLayout,
    @JvmField val icon: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): UserFeedbackButtonBinding {
            // Inflated with attach set to false, so the layout's own root comes back and can be
            // cast; it is added to parent only when asked.
            val root = inflater.inflate(R.layout.user_feedback_button, parent, false) as LinearLayout
            if (attachToParent) parent.addView(root)
            return UserFeedbackButtonBinding(root, root, root.findViewById(R.id.icon))
        }
    }
}
