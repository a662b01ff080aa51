package app.banner

import android.widget.PopupWindow
import app.binding.MainActivityBinding
import com.app.tgtg.model.remote.order.Order

/** The banner of an active order; tapping it opens the order (or tracks a browse when cancelled). */
class OrderBanner(
    val order: Order,
) : BannerController() {

    var popupWindow: PopupWindow? = null

    override val type = BannerType.ActiveOrderBannerAndPopup

    override val isPersistent = false

    override var isPending: Boolean = true
        private set

    override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
        // No alert banner to hide
    }

    override fun dismissPopup(mainViewBinding: MainActivityBinding) {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    override fun markDismissed() {
        isPending = false
    }
}
