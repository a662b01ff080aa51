package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The modular feed screen: its one list of sections ([rvFeed]). */
class ModularFeedBinding(val root: View, val rvFeed: RecyclerView) {
    companion object {
        /** The screen is the list itself. */
        @JvmStatic
        fun bind(list: RecyclerView) = ModularFeedBinding(list, list)
    }
}
