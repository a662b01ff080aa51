/*
 * A non-persistent banner with no order data; its popup window is set from outside, and it stays
 * pending until markDismissed.
 */
package app.banner

import android.widget.PopupWindow
import app.binding.MainActivityBinding

class CollectionTimesChangedBanner() : BannerController() {

  var popupWindow: PopupWindow? = null

  override val type = BannerType.CollectionTimesChanged

  override val isPersistent = false

  override var isPending: Boolean = true
    private set

  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    // No alert banner to hide
  }

  /**
   * Acts only when a popup is assigned and showing.
   */
  override fun dismissPopup(mainViewBinding: MainActivityBinding) {
    popupWindow?.run {
      if (this.isShowing) {
        popupWindow?.dismiss()
      }
    }
  }

  override fun markDismissed() {
    isPending = false
  }
}
