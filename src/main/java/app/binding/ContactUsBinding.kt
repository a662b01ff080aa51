/*
 * Inflates the contact form layout and gathers its views into one holder, so callers use the
 * message input, row container, buttons, error text and loading view as fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/** Views of the contact form (layout activity_contact_us). */
class ContactUsBinding(
    @JvmField val root: View,
    @JvmField val toolbar: ActionToolbarBinding,
    @JvmField val messageInput: EditText,
    @JvmField val rowContainer: LinearLayout,
    @JvmField val addButton: Button,
    @JvmField val errorText: TextView,
    @JvmField val loadingView: View,
    @JvmField val submitButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ContactUsBinding {
            // With no parent, the root stays detached, and the caller must add root to a window or
            // container before it shows.
            val root = inflater.inflate(R.layout.activity_contact_us, null, false)
            // Views are matched to parameters by position only, so reordering either list still
            // compiles but swaps views of the same type, such as the two buttons.
            return ContactUsBinding(
                root,
                ActionToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.messageInput),
                root.findViewById(R.id.rowContainer),
                root.findViewById(R.id.addButton),
                root.findViewById(R.id.errorText),
                root.findViewById(R.id.loadingView),
                root.findViewById(R.id.submitButton),
            )
        }
    }
}
