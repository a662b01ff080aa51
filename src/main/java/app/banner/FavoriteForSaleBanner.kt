/*
 * A non-persistent banner that uses the favorite banner view and stays pending until
 * markDismissed.
 */
package app.banner

import android.view.View
import app.binding.MainActivityBinding

class FavoriteForSaleBanner : BannerController() {

  override val type = BannerType.FavoriteForSale

  override val isPersistent = false

  override var isPending: Boolean = true
    private set

  override fun hideAlertBanner(mainViewBinding: MainActivityBinding) {
    // No alert banner to hide
  }

  /**
   * Hides the favorite banner view; no animation runs.
   */
  override fun dismissPopup(mainViewBinding: MainActivityBinding) {
    mainViewBinding.favoriteBanner.root.visibility = View.GONE
  }

  override fun markDismissed() {
    isPending = false
  }
}
