package com.adyen.checkout.issuerlist.internal.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.common.ActivityTransitions
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import consentdata.ConsentDetails

/**
 * Click listeners of the app's screens, chosen by kind. 17: the
 * newsletter dialog's button closes the dialog and opens account details, where the e-mail is set.
 * 19: the partners link of the tracking-consent overview opens the partners page.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            17 -> {
                (first as Dialog).dismiss()
                val activity = second as Activity
                activity.startActivity(
                    Intent(activity, AccountDetailsActivity::class.java),
                    ActivityTransitions.transitionOptions(activity),
                )
            }
            19 -> (first as TrackingConsentActivity).openDetail(ConsentDetails.partners())
        }
    }
}
