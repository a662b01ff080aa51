package app.itemlist

import android.view.ViewTreeObserver
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/**
 * Follows the manufacturer item screen's scrolling once the item is shown: the item's name shows
 * in the top bar while the cover picture is scrolled out of view, and hides when it is back.
 */
class PaymentFlowState(
    private val activity: ManufacturerItemDetailsActivity,
    private val item: ManufacturerItem,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val binding = activity.binding
        val collapsed = binding.scrollView.scrollY >= binding.coverImageMnu.height
        if (collapsed && binding.titleTv.text.isNullOrEmpty()) binding.titleTv.text = item.information.name
        binding.titleTv.alpha = if (collapsed) 1f else 0f
    }
}
