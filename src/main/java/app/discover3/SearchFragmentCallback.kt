package app.discover3

import C7.LoadingState
import android.view.View
import app.analytics.ImpressionEvent
import com.app.tgtg.R
import com.app.tgtg.model.local.GenericErrors
import footer.LoaderItem

/**
 * The search list's observers: 0 keeps an impression, 1 shows the no-results layout when the
 * first page is empty, 2 shows the loader row while a page loads, 3 announces the found count on
 * the list, 4 shows an error.
 */
class SearchFragmentCallback(private val fragment: SearchFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val root = fragment.view
        when (kind) {
            0 -> fragment.searchViewModel.trackImpressions(value as ImpressionEvent)
            1 -> {
                val empty = (value as? LoadingState<*>)?.content() as? Boolean ?: return
                root?.findViewById<View>(R.id.no_results)?.visibility = if (empty) View.VISIBLE else View.GONE
                root?.findViewById<View>(R.id.found_text)?.visibility = if (empty) View.GONE else View.VISIBLE
            }
            2 -> {
                fragment.footerAdapter.clear()
                if (value == true) fragment.footerAdapter.add(LoaderItem())
            }
            3 -> root?.findViewById<View>(R.id.found_text)?.contentDescription = value as? String
            else -> fragment.showErrors(value as GenericErrors)
        }
    }
}
