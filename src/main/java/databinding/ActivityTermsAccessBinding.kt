/*
 * Wraps the inflated terms layout and looks up its views by id once, at construction; a missing id
 * or a view of the wrong type fails at that point.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.login.terms.TermsConsentView

/** Views of activity_terms_access, the email sign-up terms screen. */
class ActivityTermsAccessBinding(val root: View) {
    val btnBack: View = root.findViewById(R.id.btnBack)
    val etCountryText: TextView = root.findViewById(R.id.etCountryText)
    /**
     * The view at this id must be a TermsConsentView for the cast to pass.
     */
    val termsConsent: TermsConsentView = root.findViewById(R.id.termsConsent)
    val btnSignup: View = root.findViewById(R.id.btnSignup)
    val loadingView: View = root.findViewById(R.id.loadingView)

    companion object {
        // Inflates with no parent and without attaching, so the caller places root itself.
        fun inflate(inflater: LayoutInflater) =
            ActivityTermsAccessBinding(inflater.inflate(R.layout.activity_terms_access, null, false))
    }
}
