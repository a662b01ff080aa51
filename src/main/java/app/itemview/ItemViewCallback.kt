package app.itemview

import app.common.ui.LifecycleCallback
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Told when a checkout sheet or payment flow opened from the item screen closes ([kind] names the
 * sheet: 0 provider checkout, 1 resumed payment, 2 checkout, 3 redirect checkout, 4 simple
 * checkout). The reserve button comes back, and the item is loaded again so the screen shows what
 * is left.
 */
class ItemViewCallback(private val activity: ItemViewActivity, private val kind: Int) : LifecycleCallback {

    override fun onComplete() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.btnPositive.isEnabled = true
        activity.viewModel.refreshOnResume = true
        activity.viewModel.refreshItem(activity.viewModel.item.value, activity.viewModel.itemRequestParams())
    }
}
