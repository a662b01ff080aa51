package app.itemview

import android.content.Intent
import android.view.View
import W7.SharePanelBuilder
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.customview.GenericErrorView

/** The share helper the injector hands the item screen (its checkoutHost). */
val ItemViewActivity.sharingService: SharePanelBuilder
    get() = checkoutHost

/** The plain-text share intent for [sharingUrl] (see [SharePanelBuilder.createShareIntent]). */
fun SharePanelBuilder.createShareIntent(sharingUrl: String, subject: String?): Intent =
    SharePanelBuilder.createShareIntent(sharingUrl, subject)

/**
 * Shows the favourite heart in the collapsed toolbar (true), or hides it again (false), with the
 * toolbar raised while it shows.
 */
fun ItemViewActivity.animateFavouriteHeader(show: Boolean) {
    binding.toolbar.elevation = if (show) 10f else 0f
    binding.favoriteIcon.animate().alpha(if (show) 1f else 0f).setDuration(250L).start()
}

/** Makes room for the recommendations bar: the reserve bar goes and the bar's frame shows. */
fun ItemViewActivity.prepareBottomNav() {
    binding.bottomContainer.visibility = View.GONE
    binding.bottomNavLayout.visibility = View.VISIBLE
}

/** Shows the recommendations bar (true) or closes it and brings the reserve bar back (false). */
fun ItemViewActivity.updateState(showBottomNav: Boolean) {
    if (showBottomNav) {
        prepareBottomNav()
    } else {
        binding.bottomNavLayout.visibility = View.GONE
        binding.bottomContainer.visibility = View.VISIBLE
    }
}

/**
 * The positive action of the screen: with an error shown, or no item yet, the item is loaded
 * again; otherwise the checkout opens.
 */
fun ItemViewActivity.onRetryClicked() {
    if (binding.errorView.visibility == View.VISIBLE || viewModel.item.value == null) {
        binding.errorView.visibility = View.GONE
        viewModel.loadItem()
    } else {
        openCheckout()
    }
}

/** Shows the error over the item screen. */
fun GenericErrorView.show() {
    visibility = View.VISIBLE
}
