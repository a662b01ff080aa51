/*
 * Binds one flash-sale card. bind reads a FlashSalesItem from the ListItem, works out how many
 * milliseconds remain until its pickup interval ends, and stores that in remainingMillis. It then
 * sets margins and text styles, loads or clears the cover and logo images, fills in the store,
 * name, distance and price, and routes favourite and card clicks to ItemStateBinder. The card is
 * marked out of time from the remaining time and stock. ItemListAdapter later reads
 * remainingMillis and countdownJob to run a live countdown while the view is attached.
 */
package app.ui.coroutines

import android.view.View
import android.view.ViewGroup
import app.binding.FlashSaleItemBinding
import app.common.DateUtils2
import app.common.DimensionUtils
import app.coroutines.CoroutineScopeHolder
import app.favorites.item.ItemChangedCallback
import app.favorites.item.ItemStateBinder
import app.itemlist2.ExtraItemViewHolder
import app.itemlist2.ListItem
import app.common.ContextUtils
import app.common.ViewExtensions
import com.app.tgtg.model.remote.item.response.FlashSalesItem

class FlashSaleViewHolder(
    adapter: ItemListAdapter,
    itemBinding: FlashSaleItemBinding,
    itemChangedCallback: ItemChangedCallback
) : ExtraItemViewHolder(itemBinding, itemChangedCallback) {

    /**
     * Kept so that ItemListAdapter can reach its own coroutine scope when it launches this
     * holder's countdown.
     */
    val adapter = adapter
    @JvmField
    val binding = itemBinding
    /**
     * Milliseconds left as of the last bind or countdown tick; this becomes zero or negative once
     * the end time has passed.
     */
    var remainingMillis: Long = 0L

    /**
     * Started by ItemListAdapter on attach and cancelled on detach; stays null until the first
     * attach with time left.
     */
    var countdownJob: CoroutineScopeHolder? = null
    val itemActions = ItemStateBinder(
        itemBinding, itemChangedCallback = itemChangedCallback
    )

    override fun bind(any: ListItem?) {
        any?.let { listItem ->
            val item = listItem.item as FlashSalesItem?
            if (item != null) {
                // Stays 0 when intervalEnd is null, which marks the card out of time further down.
                // For example, an end 90,000 ms after now gives 90,000.
                var remainingMillis = 0L
                item.pickupInterval.intervalEnd?.let { endTime ->
                    remainingMillis = DateUtils2.parseToMillis(endTime) - System.currentTimeMillis()
                }
                // Published for ItemListAdapter, which restarts the countdown from this value when
                // the view is attached.
                this.remainingMillis = remainingMillis

                binding.run {
                    space.visibility = View.GONE

                    (clContainer.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 40
                    (clContainer.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 40

                    // Caption, subtitle and footnote share one text style, while the name and the
                    // price each get their own.
                    ContextUtils.applyTextStyle(
                        captionText, 2132083146
                    )
                    ContextUtils.applyTextStyle(
                        subtitleText, 2132083146
                    )
                    ContextUtils.applyTextStyle(
                        footnoteText, 2132083146
                    )
                    ContextUtils.applyTextStyle(
                        itemName, 2132083140
                    )
                    ContextUtils.applyTextStyle(
                        priceText, 2132083420
                    )

                    val isEmpty = DimensionUtils.isEmptyUrl(
                        item.information.coverPicture.currentUrl
                    )
                    // An empty cover URL sets a transparent image, so a reused holder does not
                    // keep the previous item's picture.
                    if (isEmpty) {
                        storeCoverImage.setImageResource(android.R.color.transparent)
                    } else {
                        val url = item.information.coverPicture.currentUrl
                        DimensionUtils.loadImage(url, storeCoverImage)
                    }

                    val isEmpty2 = DimensionUtils.isEmptyUrl(
                        item.store.logoPicture.currentUrl
                    )
                    // The store logo follows the same rule as the cover image.
                    if (isEmpty2) {
                        storeLogo.ivStoreLogo.setImageResource(android.R.color.transparent)
                    } else {
                        val logoUrl = item.store.logoPicture.currentUrl
                        DimensionUtils.loadLogo(logoUrl, storeLogo.ivStoreLogo)
                    }

                    val storeText = item.store.storeNameAndBranch
                    storeNameText.text = storeText

                    val name = item.information.name
                    itemName.text = name

                    val distance = velraTix.formatDistance(
                        item.distance
                    )
                    distanceText.text = distance

                    val displayPrice = item.information.displayPrice

                    val formattedPrice = velraTix.formatPrice(
                        displayPrice,
                        1
                    )

                    priceText.text = formattedPrice

                    val isFavorite = item.favorite
                    favIcon.setIsFavorite(isFavorite, false)

                    // Both click handlers capture the item from this bind, so each rebind points
                    // them at the newly bound item.
                    ViewExtensions.setActionHandler(favIcon) {
                        itemActions.onFavoriteClick(item)
                    }

                    clContainer.setOnClickListener {
                        itemActions.onItemClick(item)
                    }

                    val time = remainingMillis.toLong()
                    // Missing stock counts as 0. For example, 500 ms left with 3 items, or 10,000
                    // ms left with 0 items, both count as out of time; 10,000 ms left with 3 items
                    // does not.
                    val itemNumber = item?.itemsAvailable ?: 0
                    // Less than a second left or nothing in stock
                    val isOutOfTime = time < 1000 || itemNumber < 1

                    itemActions.setOutOfTime(isOutOfTime)
                }
            }
        }
    }
}
