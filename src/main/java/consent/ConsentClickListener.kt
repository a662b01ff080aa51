package consent

import android.view.View
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import consentdata.ConsentDetails

/**
 * The links of the tracking-consent overview, chosen by kind: manage settings (0) and consent
 * options (5) open the consent options page; 1 purposes, 2 rights, 3 retention, 4 cookies.
 */
class ConsentClickListener(private val activity: TrackingConsentActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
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
