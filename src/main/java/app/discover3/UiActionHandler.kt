package app.discover3

import com.app.tgtg.model.remote.item.CityGuide
import app.analytics.ImpressionEvent

/**
 * The Discover tab's observers and list callbacks, chosen by [kind]. Most kinds hand the value on
 * to the matching case of [DiscoverCallback]: 0 search text, 2 verify-email banner click,
 * 3 bucket rows, 4 loading, 5 error, 6 message bar, 7 location change, 9 favourites, 10 e-mail
 * verified, 12 bucket click, 13 item impression. Kind 1 loads more rows, 8 shows or hides the
 * top bar, 11 scrolls to the top and 14 records a bucket impression.
 */
class UiActionHandler(private val fragment: DiscoverFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> DiscoverCallback(fragment, 0).invoke(value)
            1 -> fragment.discoverViewModel.loadDiscover(false, fragment.favoritesListener)
            2 -> DiscoverCallback(fragment, 2).invoke(value)
            3 -> DiscoverCallback(fragment, 8).invoke(value)
            4 -> DiscoverCallback(fragment, 3).invoke(value)
            5 -> DiscoverCallback(fragment, 4).invoke(value)
            6 -> DiscoverCallback(fragment, 10).invoke(value)
            7 -> DiscoverCallback(fragment, 5).invoke(Unit)
            8 -> {
                // Null is ignored; true brings the bar back, false scrolls it away.
                val visible = value as Boolean?
                if (visible != null) fragment.binding?.appBar?.setExpanded(visible, true)
            }
            9 -> DiscoverCallback(fragment, 9).invoke(value)
            10 -> DiscoverCallback(fragment, 6).invoke(value)
            11 -> {
                if (value == true) fragment.binding?.discoverList?.smoothScrollToPosition(0)
            }
            12 -> if (value is CityGuide) DiscoverCallback(fragment, 1).invoke(value)
            13 -> if (value is ImpressionEvent) DiscoverCallback(fragment, 12).invoke(value)
            else -> {
                if (value is ImpressionEvent) fragment.discoverViewModel.impressionTracker.track(value)
            }
        }
    }
}
