/*
 * Shows the store's street address, or a fallback string when it is null, above a line with the
 * postal code and city. A tap passes the view and store to UiActionHandler with kind 1.
 */
package app.storeitems

import app.callbacks.UiActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

/** The store's address; a tap opens it on the map. */
class StoreLocationRowView(context: StoreViewActivity) : StoreBaseLayout(context, ROW_ID) {

    override fun bindStore(store: StoreInformation) {
        this.store = store
        removeAllViews()
        val address = store.storeLocation.address
        // Null parts are dropped, so with neither part the line is empty and addTextRow hides it.
        val cityLine = listOfNotNull(address.postalCode, address.city).joinToString(" ")
        val row = addTextRow(address.streetAddress ?: context.getString(R.string.orders_store_address), cityLine)
        row.setOnClickListener { UiActionHandler(1, this, store).invoke(it) }
    }

    companion object {
        @JvmField
        val ROW_ID = 1
    }
}
