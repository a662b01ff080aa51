/*
 * Listens to children attaching to and detaching from a RecyclerView, with kind choosing one of
 * three behaviours and target holding what that behaviour needs. Kind 0 checks on attach that each
 * page fills its parent and ignores detach. Kind 1, with a ScrollPositionStore target, records a
 * child list's horizontal scroll offset under its search input text when the child detaches, and
 * scrolls by the stored value when it attaches, either at once or after the next layout. Any other
 * kind, with an AdapterCallback target, removes an item's tracked impression key when its grid
 * view detaches.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import discover.ScrollOnLayoutListener
import app.discover3.DiscoverFragment as ScrollPositionStore
import discover.StoredScrollOnLayoutListener
import app.discover2.DiscoverItemView as GridViewHolder
import itemlist.AdapterCallback
import itemlist.ItemListView
import tracking.ImpressionOrigin
import kotlin.Pair

class ItemViewListener(
    val target: Any,
    val kind: Int,
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {}

            // Each Item's DISCOVER impression key is removed from the detaching view's own helper;
            // non-Item entries are filtered out first.
            1 -> {
                if (view is AdapterCallback) {
                    val currentItems = view.itemHolder.items
                    val items: ArrayList<Item> = arrayListOf()
                    currentItems.forEach { any ->
                        if (any is Item)
                            items.add(any)
                    }
                    items.forEach { item ->
                        view.impressionHelper.trackedKeys.remove(item.information.itemId + ImpressionOrigin.DISCOVER)
                    }
                    // The cast throws if a kind 1 listener was built with any other target.
                    val listener = target as ScrollPositionStore
                    val currentSearch = view.binding.searchInput.text.toString()
                    val offset =
                        view.binding.itemList.computeHorizontalScrollOffset()
                    // Only the first match is replaced, so the list is expected to hold at most
                    // one entry per search text.
                    val results = listener.pairs.filter {
                        it.first == currentSearch
                    }

                    // Remember the horizontal scroll offset per list title
                    if (results.isEmpty()) {
                        listener.pairs.add(Pair(currentSearch, offset))
                    } else {
                        // Pair is immutable, so the entry is replaced by removal and a new add,
                        // which moves it to the end of the list.
                        val newPair = Pair(results[0].first, offset)
                        listener.pairs.remove(results[0])
                        listener.pairs.add(newPair)
                    }
                }
            }

            else -> {
                // The safe casts make views that are not grid items, or whose item is not an Item,
                // a no-op.
                val adapter = view as? GridViewHolder
                val item = adapter?.let { grid ->
                    grid.item as? Item
                }
                item?.information?.let { information ->
                    val listener = target as AdapterCallback
                    // The key is the item id followed by the DISCOVER origin, the same form
                    // removed in kind 1.
                    listener.impressionHelper.trackedKeys.remove(
                        information.itemId
                                + ImpressionOrigin.DISCOVER
                    )
                }
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                // The cast assumes each child carries RecyclerView.LayoutParams.
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams

                // Both width and height must be match_parent; either one differing throws.
                if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    throw IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)")
                }
            }

            1 -> {
                val loader = view
                val listener = target as ScrollPositionStore
                if (loader is AdapterCallback) {
                    val text = loader.binding.searchInput.text.toString()
                    // The looked-up value is used directly as a horizontal pixel delta for
                    // scrollBy.
                    val x = listener.getPairValue(text)
                    val pair = x
                    val itemList = loader.binding.itemList

                    // Restore the stored offset now, or once the list has been laid out
                    if (itemList.isLaidOut && !itemList.isLayoutRequested) {
                            itemList.scrollBy(pair, 0)
                    } else {
                        itemList.addOnLayoutChangeListener(
                            ScrollOnLayoutListener(
                                pair
                            )
                        )
                    }
                }
                // This is a separate check rather than an else, so a view that is both an
                // AdapterCallback and an ItemListView runs both restores.
                if (loader is ItemListView) {
                    val searchInput = loader.binding.searchInput.text.toString()
                    val x = listener.getPairValue(searchInput)
                    val pair = x
                    val itemList = loader.binding.itemList

                    if (itemList.isLaidOut && !itemList.isLayoutRequested) {
                            // The immediate scroll is skipped while the store's binding is null,
                            // whereas the deferred path hands the store itself to the layout
                            // listener.
                            if (listener.binding != null) {
                                itemList.scrollBy(pair, 0)
                            }
                    } else {
                        itemList.addOnLayoutChangeListener(
                            StoredScrollOnLayoutListener(
                                listener,
                                pair
                            )
                        )
                    }
                }

            }
            else -> {}
        }
    }
}
