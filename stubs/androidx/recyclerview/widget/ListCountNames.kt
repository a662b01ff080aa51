// Stand-in names for recyclerview members as the app's lists call them: RecyclerView.i0
// scrolls to a position, LayoutManager.v and F count the laid-out rows and the items.
package androidx.recyclerview.widget

fun RecyclerView.i0(position: Int) = scrollToPosition(position)

/** LayoutManager.v: the number of child views laid out (the visible rows). */
fun RecyclerView.LayoutManager.v(): Int = childCount

/** LayoutManager.F: the number of items in the adapter. */
fun RecyclerView.LayoutManager.F(): Int = itemCount
