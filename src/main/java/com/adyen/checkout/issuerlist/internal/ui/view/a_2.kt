package com.adyen.checkout.issuerlist.internal.ui.view

import android.view.View
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import consentdata.ConsentDetails

/**
 * Click listeners of the app's screens (merged code under a shrunk name), chosen by kind. 19: the
 * partners link of the tracking-consent overview opens the partners page.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            19 -> (first as TrackingConsentActivity).openDetail(ConsentDetails.partners())
        }
    }
}
