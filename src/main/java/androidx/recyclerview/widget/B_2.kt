package androidx.recyclerview.widget

import app.discover3.DiscoverFragment

/**
 * A list's scroll listener, chosen by [kind]: 3 is Discover's bucket list, which asks its adapter
 * for more rows once it is scrolled down to the end.
 */
class B_2(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> {
                val fragment = target as DiscoverFragment
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    val adapter = fragment.discoverAdapter
                    adapter.onLoadMore?.invoke(adapter.itemCount)
                }
            }
        }
    }
}
