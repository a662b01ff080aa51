/*
 * Inflates the store header and finds its label and its item carousel by id. Attaching is done
 * here, not by the inflater, so the returned view is always the header's own root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** The store page's item header: a label over the carousel of the store's items. */
class StoreHeaderBinding(
    private val rootView: View,
    val labelText: TextView,
    val secondaryGroup: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): StoreHeaderBinding {
            // Inflating with attach false always returns the header's own root, even when a parent
            // is given, so the lookups below search the header.
            val view = inflater.inflate(R.layout.store_header, parent, false)
            // Added only on request. A null parent skips the add even when attach is true.
            if (attach) parent?.addView(view)
            return StoreHeaderBinding(
                view,
                view.findViewById(R.id.items_store_header_label),
                view.findViewById(R.id.items_store_header_items),
            )
        }
    }
}
