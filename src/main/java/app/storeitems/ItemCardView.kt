/*
 * Renders one store item as a card. Assigning item fills the bound views, tints status and price
 * by availability and writes a spoken summary onto the container found in init. setItemWidth sizes
 * the card from the screen width and caches the result in companion fields shared by every card.
 * Those fields also hold a device-type flag set by the first card constructed. Construction must
 * come first, because init supplies the container and the flag that setItemWidth dereferences.
 */
package app.storeitems

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding.EmailAccessBinding
import app.common.ContextColors
import app.common.ContextUtils
import app.common.DateUtils2
import app.common.DimensionUtils as ViewUtil
import app.discoveritems.DiscoverItem
import app.discover2.DiscoverItemView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import velraTix.formatDistance
import velraTix.formatPrice

class ItemCardView : DiscoverItemView {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kotlin runs property initializers before a secondary constructor's body, so binding has
     * already inflated and attached the layout by the time init looks up the container.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    val binding = EmailAccessBinding.inflate(LayoutInflater.from(getContext()), this, true)
    private fun init() {
        itemContainer = findViewById(2131362156)
        // Only the first card queries the device type; later cards reuse the companion value.
        if (isTablet == null) {
            isTablet = ViewUtil.isTabletDevice(getContext())
        }
    }

    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            // The cast requires every assigned value to be an Item; a null or any other
            // DiscoverItem type throws here.
            val item = value as Item

            val logo = binding.logo
            // Cleared first, so an empty cover URL leaves a transparent image rather than the
            // previous item's picture.
            ViewUtil.clearImage(logo)
            if (ViewUtil.isEmptyUrl(item.information.coverPicture.currentUrl)) {
                logo.setImageResource(android.R.color.transparent)
            } else {
                ViewUtil.loadImage(item.information.coverPicture.currentUrl, logo)
            }
            val distance = binding.distance
            distance.text = formatDistance(item.distance)
            // The card's title is the bag's name: every card of the store page is of the same store.
            val storeName = binding.storeName
            storeName.text = item.information.name

            val status = binding.statusText
            status.text = ViewUtil.getStatusText(getContext(), item)
            status.visibility = View.VISIBLE

            val pickupInterval = binding.pickupInterval
            var pickupIntervalText: CharSequence = DateUtils2.formatPickupInterval(
                getContext(),
                item.pickupInterval,
                item.itemState,
                false
            )
            // Sold-out and sales-ended items show the sold-out text in place of the pickup window.
            if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
                pickupIntervalText = ViewUtil.getSoldOutText(getContext(), item)
            }
            pickupInterval.text = pickupIntervalText

            setTags(item)

            val price = binding.price
            val formattedPrice = formatPrice(item.information.displayPrice, 1)
            price.text = formattedPrice
            // Available items get the two accent colours; anything else has both status and price
            // set to the same muted colour.
            if (ViewUtil.isAvailable(item)) {
                status.setTextColor(ContextColors.getColor(getContext(), R.color.tgtgPrimaryColor))
                price.setTextColor(ContextColors.getColor(getContext(), R.color.tgtgSecondaryColor))
            } else {
                status.setTextColor(ContextColors.getColor(getContext(), R.color.tgtgDarkMuted50))
                price.setTextColor(ContextColors.getColor(getContext(), R.color.tgtgDarkMuted50))
            }

            // The description is read as one string with ellipses between its parts; a null
            // container skips it.
            itemContainer?.let { container ->
                val contentDescription = item.store.storeNameAndBranch + "... " +
                        ViewUtil.getStatusText(getContext(), item) + "... " +
                        (if (ViewUtil.isAvailable(item)) {
                            // Quantity is bucketed for speech: 0 reads "-", 3 reads "3" and 12
                            // reads "5+". An unavailable item reads "-" whatever its count.
                            when (val quantity = item.itemsAvailable) {
                                0 -> "-"
                                in 1..4 -> quantity.toString()
                                else -> "5+"
                            }
                        } else "-") + "... " +
                        DateUtils2.formatPickupInterval(getContext(), item.pickupInterval, item.itemState, false) + "... " +
                        formatDistance(item.distance) + "... " +
                        formatPrice(item.information.displayPrice, 1) + "... "

                container.contentDescription = contentDescription
            }
        }

    private fun setTags(item: BasicItem) {
        // Null tags are passed on as an empty list, and the tag row is hidden for both null and
        // empty.
        binding.cvTags.setTags(item.itemTags ?: emptyList())
        binding.cvTags.visibility = when {
            item.itemTags.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * wide selects the full-width size used for the last column of a carousel; on tablets it is
     * ignored and the normal width is used.
     */
    fun setItemWidth(wide: Boolean) {
        val activity = ContextUtils.getUnwrappedContext(context) as Activity
        val cardLayout = this.binding.cardContainer
        val width: Int
        if (wide && !isTablet!!) {
            // -1 marks a width not yet computed, and once set it is reused without reading the
            // display again, so a later screen-size change keeps the first value. For example, a
            // 1080 px screen where 32dp is 96 px gives 984.
            if (cachedWideWidth == -1) {
                // Full screen width minus 16dp on the left and right
                val size = Point()
                activity.windowManager.defaultDisplay.getSize(size)
                cachedWideWidth = size.x - ViewUtil.dpToPx(32)
            }
            width = cachedWideWidth
        } else {
            // For example, on a 1080 px screen where 56dp is 168 px and 360dp is 1080 px, a phone
            // gets 912 because 912 ≤ 1080, while a tablet keeps 1080.
            if (cachedWidth == -1) {
                var maxWidth = ViewUtil.dpToPx(360)

                // Normal item
                val size = Point()
                activity.windowManager.defaultDisplay.getSize(size)
                val maxWidthWithSpacing = size.x - ViewUtil.dpToPx(56)
                // On phones use the smaller of the screen width minus spacing and 360dp
                if (maxWidthWithSpacing <= maxWidth) {
                    // On tablets the card keeps the 360dp width
                    if (!isTablet!!) {
                        maxWidth = maxWidthWithSpacing
                    }
                }
                cachedWidth = maxWidth
            }
            width = cachedWidth
        }
        // Assigning the params back is what applies the new width on the next layout pass.
        val cardParams = cardLayout.layoutParams
        cardParams.width = width
        cardLayout.layoutParams = cardParams
    }

    companion object {
        /**
         * Cached card widths, so they are only computed once.
         */
        var cachedWidth = -1
        var cachedWideWidth = -1

        /**
         * Caches whether the device is a tablet.
         */
        var isTablet: Boolean? = null
    }
}
