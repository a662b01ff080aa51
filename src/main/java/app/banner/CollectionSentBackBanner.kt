/*
 * Keeps a sent-back order and a tracking event for a non-persistent banner. Its popup window is
 * assigned from outside, and it stays pending until markDismissed.
 */
package app.banner

import android.widget.PopupWindow
import app.binding.MainActivityBinding
import app.tracking.TrackEvent
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionSentBackBanner(
    val briefOrder: BriefOrder,
    val trackEvent: TrackEvent,
) : BannerController() {

  var popupWindow: PopupWindow? = null

  /** The order sent back, as the banner's tap action reads it. */
  val order: BriefOrder get() = briefOrder

  override val type = BannerType.CollectionSentBack

  override val isPersistent = false

  override var isPending: Boolean = true
    private set

  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    // No alert banner to hide
  }

  /**
   * Dismisses the popup only while it is showing; with no popup assigned, this does nothing.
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
