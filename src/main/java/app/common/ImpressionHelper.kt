package app.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ImpressionEvent
import app.analytics.ImpressionSource
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/**
 * Records which items a list has shown. Each item counts once per key (its id followed by the
 * origin) until the key is dropped from trackedKeys, for example when its row is recycled; each
 * new impression is kept in impressions and handed to the caller's callback.
 */
class ImpressionHelper {

    /** The keys already tracked. */
    val trackedKeys: MutableSet<String> = LinkedHashSet()

    /** The same set as trackedKeys, under the name the bucket screen uses. */
    val trackedItems: MutableSet<String>
        get() = trackedKeys

    /** The impressions recorded since the list was last cleared. */
    val impressions: MutableList<ImpressionEvent> = ArrayList()

    /** Records [event] among the impressions since the list was last cleared. */
    fun track(event: ImpressionEvent) {
        impressions.add(event)
    }

    fun createItemImpression(
        item: BasicItem,
        source: ImpressionSource,
        origin: Any? = null,
        position: Int? = null
    ): ImpressionEvent = ImpressionEvent(item.information.itemId.toString(), source, origin?.toString(), position)

    fun createImpression(
        item: ManufacturerItem,
        source: ImpressionSource,
        deeplinkId: String? = null
    ): ImpressionEvent = ImpressionEvent(item.information.itemId.toString(), source, deeplinkId = deeplinkId)

    /**
     * Records the items at the visible positions of the list. items follows the adapter's
     * positions less offset; null entries (rows that are not items) are skipped.
     */
    fun trackVisibleItems(
        items: List<Any?>,
        layoutManager: LinearLayoutManager,
        source: ImpressionSource,
        origin: Any?,
        offset: Int,
        callback: (ImpressionEvent) -> Any?
    ) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        for (position in first..last) {
            val item = items.getOrNull(position - offset) as? BasicItem ?: continue
            val key = item.information.itemId.toString() + (origin ?: "")
            if (trackedKeys.add(key)) {
                val event = createItemImpression(item, source, origin, position - offset)
                impressions.add(event)
                callback(event)
            }
        }
    }

    fun trackImpressions(
        items: List<Any?>,
        layoutManager: LinearLayoutManager,
        source: ImpressionSource,
        origin: Any? = null,
        offset: Int = 0,
        callback: (ImpressionEvent) -> Any?
    ) = trackVisibleItems(items, layoutManager, source, origin, offset, callback)

    fun logImpressions(
        items: List<Any?>,
        layoutManager: LinearLayoutManager,
        impressionSource: ImpressionSource,
        viewCallback: (ImpressionEvent) -> Any?
    ) = trackVisibleItems(items, layoutManager, impressionSource, null, 0, viewCallback)

    /**
     * Runs action once for the element of this type and key, when its view is shown; later calls
     * for the same element do nothing.
     */
    fun trackImpression(view: View, eventType: ImpressionType, key: Any, action: () -> Any?) {
        if (view.isShown && trackedKeys.add("$eventType$key")) action()
    }
}
