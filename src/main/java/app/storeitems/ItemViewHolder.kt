package app.storeitems

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.common.ContextUtils
import app.di.ActivityLauncher
import app.items.ViewExtensions
import app.itemview.ItemViewSource
import com.app.tgtg.model.remote.item.response.BasicItem

/** One card of the store page's item carousel ([adapter]): the [cardView] it binds items into; a tap opens the card's item. */
class ItemViewHolder(val adapter: ItemCarouselAdapter, val cardView: ItemCardView) : RecyclerView.ViewHolder(cardView) {
    init {
        cardView.setOnClickListener {
            val item = cardView.item as BasicItem
            ActivityLauncher.startItemActivity(
                ViewExtensions.activityClassFor(item),
                ContextUtils.getUnwrappedContext(cardView.context) as Activity,
                item.information.itemId,
                origin = "STORE",
                displayType = adapter.title,
                openedFrom = ItemViewSource.SCREEN_STORE.value,
                fillerType = adapter.subtitle,
            )
        }
    }
}
