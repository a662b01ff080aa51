package app.store.preview

import android.content.Intent
import app.common.ActivityTransitions
import app.common.ContextUtils
import app.discover.DescriptionRowView
import app.discover.JobRowView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import payment.PaymentInfoView

/** A row's click or close action; a row also takes one as a plain function of its argument. */
typealias ViewAction = (Any?) -> Unit

/** The action of [kind] on [target]. */
fun ViewAction(target: Any, kind: Int): ViewAction = RowViewAction(target, kind)

/**
 * Row actions, chosen by [kind]: 6 closes Discover's job row, which hands the row to the
 * callback that removes it from the list; 12 opens the recommend-a-store screen from the
 * description card; 23, the "read more" of the payment info dialog, opens the payment provider's
 * page.
 */
class RowViewAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            6 -> {
                val rowView = target as JobRowView
                @Suppress("UNCHECKED_CAST")
                (rowView.removeSelfFromParent as (Any?) -> Any?).invoke(rowView.row)
            }
            12 -> {
                val rowView = target as DescriptionRowView
                val activity = ContextUtils.findActivity(rowView.context) ?: return
                val intent = Intent(activity, StoreLoginActivity::class.java)
                intent.putExtra(StoreLoginActivity.EXTRA_RECOMMEND_STORE, true)
                activity.startActivity(intent, ActivityTransitions.options(activity))
            }
            23 -> {
                val infoView = target as PaymentInfoView
                val activity = ContextUtils.findActivity(infoView.context) ?: return
                ContextUtils.openWebPage(activity, "payment provider", null, R.string.payment_provider_url)
            }
        }
    }
}
