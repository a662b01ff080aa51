/*
 * Gives the favourites tab typed access to its header, title, flash sales button, pull-to-refresh
 * container, list, loading spinner, error view and empty state, all found by id from one root
 * view. As a ViewBinding, getRoot hands that root back for the host to display. The empty state
 * gets its own small binding, so its discover button is looked up inside the empty-state view
 * only.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/** The favourites tab (layout fragment_favorites): a header, the pull-to-refresh list and its empty state. */
class FragmentFavoritesBinding(private val rootView: View) : ViewBinding {
    val header: LinearLayout = rootView.findViewById(R.id.favorites_header)
    val tvTitle: TextView = rootView.findViewById(R.id.favorites_title)
    val flashSalesButton: Button = rootView.findViewById(R.id.favorites_flash_sales_button)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.favorites_swipe_refresh)
    val favoritesRv: RecyclerView = rootView.findViewById(R.id.favorites_list)
    val loadingPlaceholder: ProgressBar = rootView.findViewById(R.id.favorites_loading_placeholder)
    val errorView: GenericErrorView = rootView.findViewById(R.id.favorites_error_view)
    val emptyState = EmptyState(rootView.findViewById(R.id.favorites_empty_state))

    override fun getRoot(): View = rootView

    /** The empty state (layout favorites_empty_state). */
    class EmptyState(val emptyFavoriteContent: LinearLayout) {
        val discoverButton: Button = emptyFavoriteContent.findViewById(R.id.favorites_empty_discover_button)
    }

    /**
     * inflate passes attachToParent straight to LayoutInflater. When it is true and parent is
     * non-null, LayoutInflater returns the parent itself, so rootView and getRoot() are then the
     * parent, and every lookup searches the parent's whole subtree.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFavoritesBinding =
            FragmentFavoritesBinding(inflater.inflate(R.layout.fragment_favorites, parent, attachToParent))
    }
}
