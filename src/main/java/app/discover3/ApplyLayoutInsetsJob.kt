/*
 * Applies system-bar insets to the discover screen whenever the collected insets flow calls it. It
 * stores the insets on the fragment, moves any visible loyalty or voucher banner below the top
 * inset, and makes the list's bottom padding clear the bottom bar. If the fragment has no binding,
 * it only records the insets and touches no views.
 */
package app.discover3

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.insets.WindowInsets as SystemBarInsets
import com.app.tgtg.activities.main.MainActivity

internal class ApplyLayoutInsetsJob(private val topOffset: Int, private val activity: MainActivity, private val fragment: DiscoverFragment) : suspend (SystemBarInsets) -> Unit {
    override suspend fun invoke(insets: SystemBarInsets) {
        fragment.windowInsets = insets
        val binding = fragment.binding ?: return

        // Apply the top inset as margin on the visible banners
        if (binding.loyaltyBanner.root.isVisible) {
            (binding.loyaltyBanner.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
        }
        if (binding.voucherBanner.root.isVisible) {
            (binding.voucherBanner.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
        }
        // The scroll offset adds the fixed top offset to the status-bar inset, so a 48 px inset
        // with a 56 px offset gives 104.
        fragment.scrollOffset = insets.top + topOffset
        // The bottom padding is the activity's bottom bar height plus the bottom inset; it is kept
        // in cachedPosition and reused for the padding below.
        fragment.cachedPosition = activity.bottomBarHeight(false) + insets.bottom
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, 0, binding.recyclerView.paddingRight, fragment.cachedPosition)
        binding.appBarLayout.setPadding(0, topOffset, 0, 0)
    }
}
