package handlers

import C7.LoadingState
import app.discover3.SearchFragment
import app.discover3.SearchResultItem
import app.item.card.ItemListAdapter
import app.itemlist2.ListItem
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlin.jvm.internal.Ref

/**
 * An observer that captures a shared flag and its screen. Kind 20 (the search list) adds each
 * loaded page's items as rows; a page that comes while [flag] says the list is loading anew
 * (page 1) replaces the rows.
 */
class CapturingCallback(private val kind: Int, private val flag: Ref.BooleanRef, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as SearchFragment
        @Suppress("UNCHECKED_CAST")
        val rows = (value as? LoadingState<List<ListItem>>)?.content() ?: return
        if (flag.element && fragment.pageNumber == 1) fragment.adapter.items.clear()
        val viewModel = fragment.searchViewModel
        fragment.adapter.items.add(rows.mapNotNull { row ->
            val item = row.item as? BasicItem ?: return@mapNotNull null
            SearchResultItem(ItemListAdapter(item) { viewModel.toggleBookmark(item) })
        })
    }
}
