package app.items

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType

/** Item helpers of the lists. */
object ViewExtensions {
    /** The screen that shows [item]: flash sales and manufacturer items have their own. */
    @JvmStatic
    fun activityClassFor(item: BasicItem): Class<*> = when (item.itemType) {
        ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
        ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
        else -> ItemViewActivity::class.java
    }
}
