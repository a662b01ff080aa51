package com.app.tgtg.activities.login.terms

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import app.ui.compose.UiActionHandler
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

/**
 * The sign-up consents: acceptance of the terms and privacy policy of the chosen [country] (with
 * their links), the newsletter and the push notifications.
 */
class TermsConsentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var country: Country? = null
        private set

    private val privacyCheck: CheckBox
    private val termsCheck: CheckBox
    private val pushCheck: CheckBox

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_terms_consent, this)
        privacyCheck = findViewById(R.id.privacyCheck)
        termsCheck = findViewById(R.id.termsCheck)
        pushCheck = findViewById(R.id.pushCheck)
    }

    fun setCountry(country: Country?) {
        this.country = country
    }

    /** Shows the terms text; its links open through [UiActionHandler] kind 14, which checks the country first. */
    fun setTermsText(activity: Activity, resStringId: Int, termsUrl: String = "", privacyUrl: String = "") {
        val html = HtmlCompat.fromHtml(context.getString(resStringId, termsUrl, privacyUrl), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val text = SpannableString(html)
        val openLink = UiActionHandler(14, this, activity)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openLink(span.url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        privacyCheck.text = text
        privacyCheck.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows or hides the newsletter consent. */
    fun setConsentVisible(visible: Boolean) {
        termsCheck.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setConsentEnabled(enabled: Boolean) {
        termsCheck.isEnabled = enabled
    }

    /** Shows the terms acceptance. */
    fun showTerms() {
        privacyCheck.visibility = View.VISIBLE
    }

    /** Starts with every consent unticked. */
    fun setupViews() {
        privacyCheck.isChecked = false
        termsCheck.isChecked = false
        pushCheck.isChecked = false
    }

    /** [onChecked] gets each change of the terms acceptance. */
    fun setOnChecked(onChecked: (Boolean) -> Unit) {
        privacyCheck.setOnCheckedChangeListener { _, checked -> onChecked(checked) }
    }

    fun isTermsChecked(): Boolean = termsCheck.isChecked

    fun isPushNotificationChecked(): Boolean = pushCheck.isChecked
}
