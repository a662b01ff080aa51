package app.itemlist

import android.view.View
import androidx.core.view.isVisible
import app.common.ViewExtensions
import app.ui.compose.UiActionHandler
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.response.ItemDetailsFaqItem

/**
 * Click on the FAQ entry at [index] of the manufacturer item screen; [kind] selects it. 0: a tap
 * on the question unfolds its answer (counted once as unfolded; a tap on the answer opens the
 * page at the entry's link), a second tap folds it again.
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
                val holder = activity.itemHolders[index]
                if (holder.tvAnswer.isVisible) {
                    activity.styleItemHolder(index)
                    holder.ivExpand.rotation = 0f
                    return
                }
                holder.tvAnswer.text = faqItem.answer
                holder.tvAnswer.isVisible = true
                holder.ivExpand.rotation = 180f
                ViewExtensions.setOnClickAction(holder.tvAnswer, UiActionHandler(25, activity, faqItem))
                faqItem.eventId?.takeIf { it !in activity.unfoldedIds }?.let { activity.unfoldedIds.add(it) }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
