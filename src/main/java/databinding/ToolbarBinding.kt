/*
 * Binds the Discover toolbar layout: inflate inflates discover_toolbar into the parent and passes
 * the result to bind, which finds the tooltip view by its id inside that root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R

/** The Discover toolbar (layout discover_toolbar): its [tooltip] below the title. */
class ToolbarBinding(val root: View, val tooltip: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ToolbarBinding(root, root.findViewById(R.id.toolbar_tooltip))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.discover_toolbar, parent, attach))
    }
}
