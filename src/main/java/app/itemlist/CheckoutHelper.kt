package app.itemlist

import android.content.Intent
import android.view.View
import app.common.ActivityTransitions
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.manufacturer.response.ItemDetailsFaqItem

/**
 * Click on the FAQ entry at [index] of the manufacturer item screen; [kind] selects it. 0: a tap
 * on the question opens its answer, the page at the entry's link (nothing without a link).
 */
class CheckoutHelper(
    val index: Int,
    val kind: Int,
    val faqItem: ItemDetailsFaqItem,
    val activity: ManufacturerItemDetailsActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val url = faqItem.linkUrl ?: return
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("URL", url)
                activity.startActivity(intent, ActivityTransitions.transitionOptions(activity))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
