/*
 * Shows the store's website as a row and hides the whole module when the website is null or blank.
 * A tap passes the view and store to UiActionHandler with kind 2.
 */
package app.storeitems

import android.view.View
import app.callbacks.UiActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

/** The store's website, hidden when it has none; a tap opens it. */
class StoreWebsiteRowView(context: StoreViewActivity) : StoreBaseLayout(context, ROW_ID) {

    override fun bindStore(store: StoreInformation) {
        this.store = store
        removeAllViews()
        val website = store.website
        // Visibility is set on every bind, so a later store that has a website shows the module
        // again.
        visibility = if (website.isNullOrBlank()) View.GONE else View.VISIBLE
        if (website.isNullOrBlank()) return
        val row = addTextRow(context.getString(R.string.orders_store_website), website)
        row.setOnClickListener { UiActionHandler(2, this, store).invoke(it) }
    }

    companion object {
        @JvmField
        val ROW_ID = 4
    }
}
