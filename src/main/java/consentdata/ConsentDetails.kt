/*
 * Builds each tracking-consent detail page as a ConsentDetail of string resource ids, and every
 * call returns a new page. ConsentClickListener picks purposes, rights, retention, cookies or
 * consentOptions by the kind of the link that was tapped.
 */
package consentdata

import com.app.tgtg.R

/** The pages of the tracking-consent details, one per link of the consent overview. */
object ConsentDetails {

    /**
     * Two items, each a paragraph with one legal-basis label: analytics rests on consent, and the
     * necessary purposes rest on legitimate interest.
     */
    @JvmStatic
    fun purposes() = ConsentDetail(
        R.string.consent_purposes_title, R.string.consent_purposes_description,
        listOf(
            ConsentDetailItem(
                R.string.consent_purpose_analytics_title,
                section = R.string.consent_purpose_analytics_text,
                labels = listOf(ConsentLabel(R.string.consent_label_legal_basis, R.string.consent_value_consent)),
            ),
            ConsentDetailItem(
                R.string.consent_purpose_necessary_title,
                section = R.string.consent_purpose_necessary_text,
                labels = listOf(ConsentLabel(R.string.consent_label_legal_basis, R.string.consent_value_legitimate_interest)),
            ),
        ),
    )

    /**
     * No items are passed and they default to an empty list, so the page is only its title and
     * description.
     */
    @JvmStatic
    fun partners() = ConsentDetail(R.string.consent_partners_title, R.string.consent_partners_description)

    /**
     * One item that lists three rights as bullet rows.
     */
    @JvmStatic
    fun rights() = ConsentDetail(
        R.string.consent_rights_title, R.string.consent_rights_description,
        listOf(
            ConsentDetailItem(
                R.string.consent_rights_list_title,
                bulletTitles = listOf(R.string.consent_right_access, R.string.consent_right_erase, R.string.consent_right_withdraw),
            ),
        ),
    )

    @JvmStatic
    fun retention() = ConsentDetail(R.string.consent_retention_title, R.string.consent_retention_description)

    /**
     * One item holding a single entry, shown as a block of text.
     */
    @JvmStatic
    fun cookies() = ConsentDetail(
        R.string.consent_cookies_title, R.string.consent_cookies_description,
        listOf(ConsentDetailItem(R.string.consent_cookies_list_title, entries = listOf(R.string.consent_cookies_entry_device))),
    )

    @JvmStatic
    fun consentOptions() = ConsentDetail(R.string.consent_options_title, R.string.consent_options_description)
}
