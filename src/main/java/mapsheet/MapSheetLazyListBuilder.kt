/*
 * Fills a lazy list for the map sheet based on mode: 0 adds one content item, and any other value
 * adds one entry per store item.
 */
package mapsheet

import androidx.compose.foundation.lazy.LazyListScope

class MapSheetLazyListBuilder(
    private val data: MapBottomSheetData?,
    private val onRetry: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                lazyListScope.item { MapSheetContent(data, onRetry, onSelect) }
            }
            else -> {
                // The !! throws when data, its full list or the store list is null. Three stores
                // give entries for indices 0 to 2.
                val count = data?.fullList?.storeItemsList?.size!!
                lazyListScope.items(count) { index ->
                    MapSheetListEntry(index, data, onRetry, onSelect)
                }
            }
        }
    }
}
