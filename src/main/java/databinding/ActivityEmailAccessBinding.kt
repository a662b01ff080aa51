/*
 * Wraps the inflated email entry layout and looks up each view by id once, at construction, so a
 * missing id or a view of another type fails there rather than when it is first used.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.google.android.material.textfield.TextInputEditText

/** Views of activity_email_access, the email entry screen. */
class ActivityEmailAccessBinding(val root: View) {
    val header: View = root.findViewById(R.id.header)
    val content: View = root.findViewById(R.id.content)
    val btnBack: View = root.findViewById(R.id.btnBack)
    val emailInput: TextInputEditText = root.findViewById(R.id.emailInput)
    val emailError: TextView = root.findViewById(R.id.emailError)
    val btnContinue: View = root.findViewById(R.id.btnContinue)
    val loadingView: View = root.findViewById(R.id.loadingView)

    companion object {
        // Inflates with no parent and without attaching, so the caller places root itself.
        fun inflate(inflater: LayoutInflater) =
            ActivityEmailAccessBinding(inflater.inflate(R.layout.activity_email_access, null, false))
    }
}
