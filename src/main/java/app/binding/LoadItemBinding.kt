/*
 * Wraps the FrameLayout of the loading row and creates it through inflate.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.tgtg.R

/** The loading row at the end of a paged list. */
class LoadItemBinding(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadItemBinding {
            // Inflates against parent for layout params but never lets LayoutInflater attach, so
            // the returned view is always the row. It is added to parent only when attachToParent
            // is true and parent is non-null.
            val view = inflater.inflate(R.layout.itemview_load_item, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(view)
            return LoadItemBinding(view)
        }
    }
}
