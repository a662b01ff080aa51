/*
 * Implements ViewBinding by hand for the browse list layout. The constructor finds the refresh
 * container, the list and the error view by id under the given root, and getRoot returns that
 * root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/** The browse list (layout misc_fragment_browse_list): pull to refresh over the list and its error. */
class BrowseListBinding(private val rootView: View) : ViewBinding {
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.browse_swipe_refresh)
    val rvListItems: RecyclerView = rootView.findViewById(R.id.browse_list_items)
    val errorView: GenericErrorView = rootView.findViewById(R.id.browse_error_view)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * This passes attachToParent straight to the inflater. With true, the inflater returns the
         * parent, so rootView and getRoot are the parent, and the ids are looked up among its
         * children.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseListBinding =
            BrowseListBinding(inflater.inflate(R.layout.misc_fragment_browse_list, parent, attachToParent))
    }
}
