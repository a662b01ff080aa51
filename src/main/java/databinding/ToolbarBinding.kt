package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R

/** The Discover toolbar (layout ui1_discover_toolbar): its [tooltip] below the title. */
class ToolbarBinding(val root: View, val tooltip: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ToolbarBinding(root, root.findViewById(R.id.ui1_toolbar_tooltip))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.ui1_discover_toolbar, parent, attach))
    }
}
