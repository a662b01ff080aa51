/*
 * Keeps one order for a non-persistent banner whose popup window is set from outside; the banner
 * stays pending until markDismissed is called.
 */
package app.banner

import android.widget.PopupWindow
import app.binding.MainActivityBinding
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionTimeChangedSingleBanner(
    val briefOrder: BriefOrder,
) : BannerController() {

  var popupWindow: PopupWindow? = null

  override val type = BannerType.CollectionTimeChangedSingle

  override val isPersistent = false

  override var isPending: Boolean = true
    private set

  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    // No alert banner to hide
  }

  /**
   * Dismisses only a showing popup; a null or already hidden popup is left alone.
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
