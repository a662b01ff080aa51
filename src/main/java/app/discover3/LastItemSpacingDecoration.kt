/*
 * Adds 65 dp below the last list item, but only when the adapter holds more than one item. With no
 * adapter, or with zero or one items, no offset is set.
 */
package app.discover3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils

// Extra bottom padding for the last item
class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        if (adapter.itemCount <= 1) return
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            outRect.bottom = DimensionUtils.dpToPx(65)
        }
    }
}
