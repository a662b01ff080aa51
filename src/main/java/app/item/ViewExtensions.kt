package app.item

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/** Item helpers of the list rows. */
object ViewExtensions {

    /** The screen that shows [item]: the manufacturer item screen for a manufacturer's item, else the item screen. */
    @JvmStatic
    fun detailActivityClass(item: BasicItem): Class<*> =
        if (item is ManufacturerItem) ManufacturerItemDetailsActivity::class.java else ItemViewActivity::class.java
}
