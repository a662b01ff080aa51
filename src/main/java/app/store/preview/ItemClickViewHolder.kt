/*
 * Binds an email-access layout as a list row that opens the detail screen of its assigned item
 * when clicked.
 */
package app.store.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.BasicItem
import app.binding.EmailAccessBinding
import app.item.ViewExtensions
import app.di.ActivityLauncher

class ItemClickViewHolder(
    val adapter: StorePreviewItemListAdapter,
    val binding: EmailAccessBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Stays null until assigned, and while it is null a click does nothing.
     */
    var item: BasicItem? = null

    override fun onClick(v: View) {
        item?.let {
            // Uses origin "MAP" and the adapter's source as attribution, where code 0 in
            // ClickDispatcher uses "STORE".
            ActivityLauncher.openItem(
                ViewExtensions.detailActivityClass(
                    it
                ),
                adapter.activity,
                it.information.itemId,
                null,
                "MAP",
                attributionSource = adapter.source
            )
        }
    }

}
