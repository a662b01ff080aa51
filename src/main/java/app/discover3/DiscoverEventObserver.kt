/*
 * Turns values emitted for the search list into UI changes on a SearchFragment, with the
 * constructor's type code choosing what each instance handles. Codes 0 to 3 expect an impression
 * event, an item list, a loading flag and an offline flag. Any other code expects a GenericErrors
 * value, and a value of the wrong type makes the cast throw. A missing-location error is shown
 * with a retry that runs DiscoverSearchAction code 2, which resets the list.
 */
package app.discover3

import app.discover3.DiscoverFragment as FragmentDiscover
import app.analytics.ImpressionEvent
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.local.GenericErrors
import com.mikepenz.fastadapter.GenericItem
import config.FeatureConfig
import filters.ExtendedSearchDistance
import map.KilometerDistance as SearchDistance
import items.FakeItemWrapper

@Suppress("Unchecked")
internal class DiscoverEventObserver(private val fragment: SearchFragment, private val type: Int) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                fragment.searchViewModel.impressionTracker.track(p1 as ImpressionEvent)
            }
            1 -> {
                // An empty list adds nothing, not even the header; otherwise the header is added
                // before the items so it sits above them.
                if ((p1 as ArrayList<GenericItem>).isNotEmpty()) {
                    val fakeItems = fragment.adapter.itemAdapter
                    fakeItems.add(
                        FakeItemWrapper(
                            if (FeatureConfig.get().extendedDistanceEnabled) {
                                // toInt drops any fraction, so a maximum distance of 12.5 is shown
                                // as 12.
                                fragment.getString(R.string.filters_apply_reset)
                                    .format(ExtendedSearchDistance.MAX.value.toInt())
                            } else {
                                fragment.getString(R.string.filters_apply)
                                    .format(SearchDistance.MAX.value.toInt())
                            }
                        )
                    )
                    fragment.adapter.itemAdapter.add(p1)
                }
            }
            2 -> {
                val isLoading = (p1 as Boolean)
                val lazyLoadScroll = fragment.scrollListener
                // The overlay shows only while the first page loads, so with pageCount 2 it stays
                // hidden even while loading.
                if (isLoading && fragment.isVisible && lazyLoadScroll != null && lazyLoadScroll.pageCount == 1) {
                    fragment.lazyBinding.value.show(fragment.binding!!.root)
                } else fragment.lazyBinding.value.hide()
            }
            3 -> {
                val isOffline = (p1 as Boolean)
                if (isOffline) {
                    (fragment.requireParentFragment() as FragmentDiscover)
                        .requireActivity()
                        .findViewById<MessageBarView?>(R.id.bottomMessageBar)
                        ?.show()
                }
            }
            else ->
                when (val receivedError = (p1 as GenericErrors)) {
                    is GenericErrors.LocationNotAvailable ->
                        fragment.showErrors(
                            GenericErrors.LocationNotAvailable(
                                DiscoverSearchAction(fragment, 2) as () -> Unit
                            )
                        )
                    else -> fragment.showErrors(receivedError)
                }
        }
    }
}
