/*
 * Two tab bindings whose layouts are a single view, so root and the content field are the same
 * object: a RecyclerView for the manufacturer tab and a WebView for the My store tab. Each inflate
 * factory inflates the layout without attaching it and casts the root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the manufacturer tab (layout fragment_manufacturer). */
class FragmentManufacturerBinding(@JvmField val root: RecyclerView, @JvmField val recyclerView: RecyclerView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentManufacturerBinding {
            // The parent only supplies layout params; false leaves adding the view to the
            // fragment. A root of another type throws ClassCastException.
            val root = inflater.inflate(R.layout.fragment_manufacturer, parent, false) as RecyclerView
            return FragmentManufacturerBinding(root, root)
        }
    }
}

/** Views of the My store tab (layout fragment_my_store). */
class FragmentMyStoreBinding(@JvmField val root: WebView, @JvmField val webView: WebView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentMyStoreBinding {
            val root = inflater.inflate(R.layout.fragment_my_store, parent, false) as WebView
            return FragmentMyStoreBinding(root, root)
        }
    }
}
