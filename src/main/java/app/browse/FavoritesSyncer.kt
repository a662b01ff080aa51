/*
 * Matches every list item's favorite flag against the view model's favorite ids and redraws only
 * the rows it changes.
 */
package app.browse

import app.browse.list.BrowseListFragment as FragmentBrowseList
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import app.itemlist2.ListItem

suspend fun FavoritesSyncer(owner: BrowseListFragment, scope: CoroutineScope) {
    owner.viewPagerAdapter.getFragment(0) ?: return
    // The list page is at index 0 unless another fragment occupies that slot.
    val u = if (owner.viewPagerAdapter.getFragment(0) !is FragmentBrowseList) 1 else 0
    val frag = owner.viewPagerAdapter.getFragment(u) as FragmentBrowseList
    val favoriteIds = owner.viewModel.favoriteItems.state.value as List<*>
    val adapter = frag.listAdapter
    val items = adapter.items ?: return
    items.forEachIndexed { index, o ->
        val item = (o as ListItem).item as BasicItem?
        val isInFavorites = favoriteIds.contains(item?.information?.itemId)
        // For example, with favorites [5] and item 5 marked false, the flag becomes true and that
        // row is notified. Null items are notified as well.
        if (item == null || item.favorite != isInFavorites) { item?.favorite = isInFavorites; adapter.notifyItemChanged(index) }
    }
}
