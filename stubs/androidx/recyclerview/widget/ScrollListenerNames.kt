// Stand-in names for recyclerview members as the app's item screen calls them:
// RecyclerView.k adds a scroll listener, LinearLayoutManager.R0/S0 are the first and last
// visible positions.
package androidx.recyclerview.widget

fun RecyclerView.k(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

fun LinearLayoutManager.R0(): Int = findFirstVisibleItemPosition()

fun LinearLayoutManager.S0(): Int = findLastVisibleItemPosition()

/** RecyclerView.LayoutParams under another name. */
typealias t0_2 = androidx.recyclerview.widget.RecyclerView.LayoutParams
