package consent

import H4.ConsentSheet
import android.view.View
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import consentdata.ConsentDetails

/**
 * The links of the tracking-consent overview, chosen by kind: manage settings (0) shows the
 * choices; the others open a details page: 1 purposes, 2 rights, 3 retention, 4 cookies, 5 consent
 * options.
 */
class ConsentClickListener(private val activity: TrackingConsentActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            // The choices themselves: the consent sheet, which stores the answer.
            ConsentSheet.show(activity.supportFragmentManager, false, false, null, {}, 0)
            return
        }
        val detail = when (kind) {
            1 -> ConsentDetails.purposes()
            2 -> ConsentDetails.rights()
            3 -> ConsentDetails.retention()
            4 -> ConsentDetails.cookies()
            else -> ConsentDetails.consentOptions()
        }
        activity.openDetail(detail)
    }
}
