/*
 * Wraps the nearby-stores section: inflate builds the view through attachItemviewModule and casts
 * the result to LinearLayout, which throws ClassCastException if that view is not a LinearLayout;
 * the constructor then finds the four child views by id.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The nearby-stores section shown under a sold-out item: title, text, close button and list. */
class NearByStoresModuleBinding(val root: LinearLayout) {
    /**
     * Each lookup runs once, at construction; an id missing from the layout puts null into a
     * non-null Kotlin property, which throws there.
     */
    val textViewTitle: TextView = root.findViewById(R.id.itemview_near_by_title)
    val topText: TextView = root.findViewById(R.id.itemview_near_by_text)
    val closeButton: Button = root.findViewById(R.id.itemview_near_by_close)
    val itemList: RecyclerView = root.findViewById(R.id.itemview_near_by_list)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NearByStoresModuleBinding =
            NearByStoresModuleBinding(attachItemviewModule(inflater, R.layout.itemview_near_by_stores_module, parent) as LinearLayout)
    }
}
