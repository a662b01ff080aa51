/*
 * Inflates the edit-data layout and gathers its views into one holder: the toolbar binding, a
 * group view with its inputs for each of name, e-mail and phone, the phone clear button and the
 * error text.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.tgtg.R

/** Views of the edit-data screen (layout activity_edit_data): one input group per edited field. */
class EditDataBinding(
    @JvmField val root: View,
    @JvmField val toolbar: ActionToolbarBinding,
    @JvmField val nameGroup: View,
    @JvmField val firstNameInput: EditText,
    @JvmField val lastNameInput: EditText,
    @JvmField val emailGroup: View,
    @JvmField val emailInput: EditText,
    @JvmField val phoneGroup: View,
    @JvmField val phoneCodeInput: EditText,
    @JvmField val phoneNumberInput: EditText,
    @JvmField val phoneClearButton: View,
    @JvmField val errorText: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditDataBinding {
            // No parent is given, so the returned root is detached until the caller adds it
            // somewhere.
            val root = inflater.inflate(R.layout.activity_edit_data, null, false)
            // Lookups match parameters by position only. The five EditText arguments share a type,
            // so swapping two of them, such as first and last name, still compiles and wires the
            // wrong field.
            return EditDataBinding(
                root,
                ActionToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.nameGroup),
                root.findViewById(R.id.firstNameInput),
                root.findViewById(R.id.lastNameInput),
                root.findViewById(R.id.emailGroup),
                root.findViewById(R.id.emailInput),
                root.findViewById(R.id.phoneGroup),
                root.findViewById(R.id.phoneCodeInput),
                root.findViewById(R.id.phoneNumberInput),
                root.findViewById(R.id.phoneClearButton),
                root.findViewById(R.id.errorText),
            )
        }
    }
}
