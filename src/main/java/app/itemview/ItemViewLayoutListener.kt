package app.itemview

import android.view.View
import android.view.ViewTreeObserver
import app.discover3.DiscoverFragment
import settings.FeatureFlags

/**
 * A one-shot layout listener: once [view] is laid out it removes itself and, by [kind], places
 * what depends on the view's size. 2 puts Discover's loyalty banner below the screen and slides it
 * in for a user with a loyalty card who has not closed it ([second] the fragment); 3 and 4 add the height of Discover's
 * panic or verify-e-mail banner to the list's offset ([first] the fragment).
 */
class ItemViewLayoutListener(
    private val view: View,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (kind) {
            2 -> {
                val fragment = second as DiscoverFragment
                val inset = fragment.windowInsets?.bottom ?: 0
                view.translationY = (view.height + inset).toFloat()
                if (fragment.discoverViewModel.userRepository.getUser().mobileUserLoyaltyCard != null &&
                    !FeatureFlags.isLoyaltyBannerHidden()
                ) {
                    fragment.animateLoyaltyBanner(true)
                }
            }
            3, 4 -> {
                val fragment = first as DiscoverFragment
                fragment.scrollOffset += view.height
            }
        }
    }
}
