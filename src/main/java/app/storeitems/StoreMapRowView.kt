package app.storeitems

import android.view.ViewGroup
import android.widget.ImageView
import app.callbacks.UiActionHandler
import app.common.DimensionUtils
import app.map.MapAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

/** A map tile of the store's place; a tap opens the map app there. */
class StoreMapRowView(context: StoreViewActivity) : StoreBaseLayout(context, ROW_ID) {

    private val mapImage = ImageView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(140))
        scaleType = ImageView.ScaleType.CENTER_CROP
        contentDescription = context.getString(R.string.orders_store_map)
        setImageResource(R.drawable.orders_store_map_placeholder)
    }

    init {
        addView(mapImage)
    }

    /** The map drawn in the tile, once the map service hands it over (null until then). */
    var mapAdapter: MapAdapter? = null

    /** Shows the store again, e.g. once the map is ready. */
    fun refresh() {
        store?.let { bindStore(it) }
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        mapImage.setOnClickListener { UiActionHandler(3, this, store).invoke(it) }
    }

    companion object {
        @JvmField
        val ROW_ID = 3
    }
}
