/*
 * Turns one DiscoverFragment action, picked by caseIndex, into a no-argument callback for
 * listeners and views. Each instance runs a single branch: closing search, navigating, dismissing
 * the loyalty banner, starting search, zeroing the cache fetch time or opening badges.
 * DiscoverCallback wraps case 3 in an app-bar offset listener, and DiscoverDeferredRunnable sets
 * case 5 as the search fragment's refresh hook.
 */
package app.discover3

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.main.MainActivity
import app.common.ActivityTransitions
import app.common.DimensionUtils as KeyboardUtils
import app.compose.screens.EntryPoint
import app.di.ActivityLauncher
import settings.FeatureFlags

class DiscoverActionCallback(
    val fragment: DiscoverFragment,
    val caseIndex: Int
) : () -> Unit {

    /**
     * Cases 0 and 5 both call cancelSearch, but only case 0 first hides the keyboard from the
     * fragment's activity.
     */
    override fun invoke() {
        when (caseIndex) {

        0 -> {
            val requireActivity = fragment.requireActivity()
            KeyboardUtils.hideKeyboard(requireActivity)
            fragment.cancelSearch()
        }

        1 -> {
            // Navigation needs MainActivity's navigator; under any other host activity the as?
            // cast yields null and nothing happens.
            val activity = fragment.requireActivity() as? MainActivity
            if (activity != null) {
                ActivityLauncher.launch(activity.navigator.navController)
            }
        }

        2 -> {
            fragment.animateLoyaltyBanner(false)
            FeatureFlags.setLoyaltyBannerHidden(true)
            fragment.discoverViewModel.trackEvent(
                AnalyticsEvent.ACTION_HIDE_LOYALTY,
                AnalyticsAttribute.TYPE,
                OptInPlacement.BANNER
            )
        }

        3 -> {
            // The search flag is raised and the list scrolled to the top before the swap is
            // posted. DiscoverDeferredRunnable(fragment) runs its swap branch with flag true, and
            // it replaces the list only after this call has returned.
            fragment.isSearching = true
            val layoutManager = (fragment.binding!!.recyclerView as RecyclerView).layoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0)
            }
            (fragment.binding!!.recyclerView as RecyclerView).post(DiscoverDeferredRunnable(fragment))
        }

        4 -> {
            // Zeroing lastFetchTime leaves the cache with no recorded fetch time.
            fragment.discoverViewModel.discoverCache.lastFetchTime = 0L
        }

        5 -> {
            fragment.cancelSearch()
        }

        else -> {
            // Any caseIndex outside 0 to 5 lands here and opens the badges screen with no badge
            // id.
            val requireActivity = fragment.requireActivity()
            val value = EntryPoint.DISCOVER.value
            val intent = Intent(requireActivity, BadgesActivity::class.java)
            intent.putExtra("badgeId", null as String?)
            intent.putExtra("openedFrom", value)
            requireActivity.startActivity(intent, ActivityTransitions.createOptions(requireActivity))
            fragment.discoverViewModel.trackEvent(
                AnalyticsEvent.ACTION_TO_BADGES,
                AnalyticsAttribute.SOURCE,
                OptInPlacement.BANNER
            )
        }
    }
    }
}
