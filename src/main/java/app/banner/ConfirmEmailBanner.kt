package app.banner

import android.widget.PopupWindow
import app.binding.MainActivityBinding

class ConfirmEmailBanner(
    val emailConfirmed: Boolean
) : BannerController() {

  var popupWindow: PopupWindow? = null

  /** The banner's tap refreshes discover only once the email is confirmed. */
  val enabled: Boolean get() = emailConfirmed

  override val type = BannerType.ConfirmEmail

  /**
   * Not persistent; pending from construction until markDismissed clears it.
   */
  override val isPersistent = false

  override var isPending: Boolean = true
    private set

  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    // No alert banner to hide
  }

  /**
   * Dismisses only a showing popup. A null or closed popupWindow is left alone.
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
