/*
 * Builds one tappable row for each of the bound store's flash-sale items whose state is AVAILABLE
 * or FEW_LEFT, titled with the item name or a fallback string and subtitled with how many are
 * left. Each bind clears the earlier rows first, so rebinding replaces them instead of adding
 * more. A tap starts SeltaRiaItemActivity for that item, passing the store activity's filler type.
 */
package app.storeitems

import app.di.ActivityLauncher
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.ItemState

/** The store's flash sales that can still be bought, one row each; a tap opens the sale. */
class StoreFlashSalesRowView(val activity: StoreViewActivity) : StoreBaseLayout(activity, ROW_ID) {

    override fun bindStore(store: StoreInformation) {
        this.store = store
        removeAllViews()
        store.items
            ?.filterIsInstance<FlashSalesItem>()
            ?.filter { it.itemState == ItemState.AVAILABLE || it.itemState == ItemState.FEW_LEFT }
            ?.forEach { item ->
                val title = item.information.name ?: context.getString(R.string.orders_store_flash_sales)
                // If store.items is null or no item matches, the module is left empty but stays
                // visible.
                val row = addTextRow(title, context.getString(R.string.orders_store_items_left, item.itemsAvailable))
                row.setOnClickListener {
                    ActivityLauncher.startItemActivity(
                        SeltaRiaItemActivity::class.java,
                        activity,
                        item.information.itemId,
                        origin = "STORE",
                        fillerType = activity.viewModel.fillerType,
                    )
                }
            }
    }

    companion object {
        /**
         * The value 2 becomes this module's rowId, which the store list's diff uses to match it.
         */
        @JvmField
        val ROW_ID = 2
    }
}
