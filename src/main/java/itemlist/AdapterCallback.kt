package itemlist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImpressionHelper

/** The views of a titled item list: its title ([searchInput]) and the list ([itemList]). */
interface ItemListBinding {
    val searchInput: TextView
    val itemList: RecyclerView
}

/** What holds the entries of a list (items and other rows). */
interface ItemHolder {
    val items: List<Any?>
}

/**
 * A row of the discover list that shows a titled, horizontally scrolled item list and tracks the
 * impressions of its items: the list keeps its scroll offset per title, and a row that leaves the
 * screen lets its items be tracked again.
 */
interface AdapterCallback {
    val itemHolder: ItemHolder
    val impressionHelper: ImpressionHelper
    val binding: ItemListBinding
}

/** A row of the discover list with a titled item list whose scroll offset is kept per title. */
interface ItemListView {
    val binding: ItemListBinding
}
