/*
 * Store-page header holding a horizontal, snapping carousel of the store's items. The grid and
 * snapping are set up at construction. bindStore records the store, sets the label and attaches a
 * new ItemCarouselAdapter over the constructor's items.
 */
package app.storeitems

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.StoreHeaderBinding as StampCardBinding
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem

class StoreHeaderView(context: StoreViewActivity, items: List<BasicItem>, val title: String?, val subtitle: String?) : StoreBaseLayout(context, 0) {
    /**
     * Inflated without attaching and then added in init, so the root becomes a child of this
     * layout.
     */
    val binding: StampCardBinding = StampCardBinding.inflate(LayoutInflater.from(context), this, false)
    val items: List<BasicItem> = items

    init {
        addView(binding.root)

        // Two rows once there are at least two items; a single item gets one row, which the
        // adapter's parity rule then widens.
        val spanCount = if (items.size > 1) 2 else 1

        binding.secondaryGroup.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)

        LinearSnapHelper().attachToRecyclerView(binding.secondaryGroup)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store

        binding.labelText.setText(R.string.FAVORITES_POPUP_CURRENT_SURPRISE_LABEL)

        val adapter = ItemCarouselAdapter(items, title, subtitle)
        binding.secondaryGroup.adapter = adapter
    }
}
