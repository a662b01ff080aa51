/*
 * Inflates the terms sheet and looks up its country field, consent view, continue and Facebook
 * sign-in buttons, and loading view, once, at construction.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.customview.TGTGLoadingView
import com.facebook.login.widget.LoginButton

/** Views of itemview_terms_sheet, the terms sheet of the third-party sign-in (TermsFragment). */
class TermsSheetBinding(val root: View) {
    val etCountryText: TextView = root.findViewById(R.id.etCountryText)
    val termsConsent: TermsConsentView = root.findViewById(R.id.termsConsent)
    val btnContinue: Button = root.findViewById(R.id.btnContinue)
    val btnFacebookLogin: LoginButton = root.findViewById(R.id.btnFacebookLogin)
    val loading: TGTGLoadingView = root.findViewById(R.id.loading)

    companion object {
        // attachToParent goes straight to the inflater. When it is true and the parent is
        // non-null, inflate returns the parent instead of the sheet, so root and all five lookups
        // then run over the parent's tree.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TermsSheetBinding(inflater.inflate(R.layout.itemview_terms_sheet, parent, attachToParent))
    }
}
