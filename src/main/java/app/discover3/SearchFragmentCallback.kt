package app.discover3

import C7.LoadingState
import android.view.View
import com.app.tgtg.R
import footer.LoaderItem

/**
 * The search list's observers: 0 keeps an impression, 1 shows the no-results layout when the
 * first page is empty, 2 shows the loader row while a page loads (and the loading overlay for the
 * first page), 3 announces the found count on the list, 4 shows an error (0, 2 and 4 through
 * [DiscoverEventObserver]).
 */
class SearchFragmentCallback(private val fragment: SearchFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val root = fragment.view
        when (kind) {
            0 -> DiscoverEventObserver(fragment, 0).invoke(value)
            1 -> {
                val empty = (value as? LoadingState<*>)?.content() as? Boolean ?: return
                root?.findViewById<View>(R.id.no_results)?.visibility = if (empty) View.VISIBLE else View.GONE
                root?.findViewById<View>(R.id.found_text)?.visibility = if (empty) View.GONE else View.VISIBLE
            }
            2 -> {
                fragment.footerAdapter.clear()
                if (value == true) fragment.footerAdapter.add(LoaderItem())
                // The first page loads under the screen's loading overlay.
                DiscoverEventObserver(fragment, 2).invoke(value)
            }
            3 -> root?.findViewById<View>(R.id.found_text)?.contentDescription = value as? String
            else -> DiscoverEventObserver(fragment, 4).invoke(value)
        }
    }
}
