package manufacturer

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.response.ItemDetailsFaqItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Counts the FAQ question at [index] as seen once it has scrolled into view: its event id joins
 * the seen ids and the screen's current index moves up to it. A question not in view yet is left
 * for a later scroll.
 */
class FaqItemLoadTask(
    private val list: List<Any?>,
    private val index: Int,
    private val activity: ManufacturerItemDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index in activity.loadedIndexes || index >= activity.itemHolders.size) return
        if (!ManufacturerItemDetailsActivity.isFaqItemVisible(activity, index)) return
        activity.loadedIndexes.add(index)
        (list.getOrNull(index) as? ItemDetailsFaqItem)?.eventId?.let { activity.seenIds.add(it) }
        if (index > activity.currentIndex) activity.currentIndex = index
    }
}
