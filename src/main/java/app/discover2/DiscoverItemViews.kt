/*
 * Draws one item card of a discover bucket. In init it inflates the layout once, looks up its
 * child views and sizes the card container. Assigning item then fills those views from a
 * BasicItem. A tap on the heart calls favoriteOnClickLister, which is read at tap time.
 * FavoriteDiscoverItemView reuses the whole card and only forces the heart visible.
 */
package app.discover2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.DateUtils2
import app.common.DimensionUtils
import app.discoveritems.DiscoverItem
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import java.util.Locale

/**
 * The card of an item in a discover bucket's row: cover picture, store logo and name, the item's
 * name, its price and a favourite heart.
 */
open class DiscoverItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DiscoverItemView(context, attrs, defStyle) {

    private val cover: ImageView
    private val storeLogo: ImageView
    private val storeName: TextView
    private val itemName: TextView
    private val price: TextView
    private val pickup: TextView
    /**
     * Protected so that subclasses such as FavoriteDiscoverItemView can change the heart's
     * visibility.
     */
    protected val favoriteIcon: ImageView

    init {
        // The layout is inflated into this view first; every findViewById below depends on it
        // being there already.
        inflate(this.context, R.layout.discover_item_v2, this)
        // itemContainer must be assigned before setWidthToCalculatedWidth is called on it at the
        // end of init.
        itemContainer = findViewById(R.id.layout_card)
        cover = findViewById(R.id.discover_item_cover)
        storeLogo = findViewById(R.id.discover_item_logo)
        storeName = findViewById(R.id.discover_item_store)
        itemName = findViewById(R.id.discover_item_name)
        price = findViewById(R.id.discover_item_price)
        pickup = findViewById(R.id.discover_item_pickup)
        favoriteIcon = findViewById(R.id.discover_item_favorite)
        favoriteIcon.setOnClickListener { favoriteOnClickLister?.invoke() }
        setWidthToCalculatedWidth(this.context, itemContainer)
    }

    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            // The base class stores every value. Only a BasicItem refills the views; any other
            // value leaves the previous item's texts and images in place.
            val basicItem = value as? BasicItem ?: return
            storeName.text = basicItem.store.storeName.orEmpty()
            itemName.text = basicItem.information.name.orEmpty()
            pickup.text = DateUtils2.formatPickupTime(context, basicItem.pickupInterval)
            val displayPrice = basicItem.information.displayPrice
            // The price uses two decimals in the device locale, so a value of 3.5 with currency
            // "EUR" shows as "3.50 EUR", or "3,50 EUR" where commas mark decimals.
            price.text = String.format(Locale.getDefault(), "%.2f %s", displayPrice.value, displayPrice.currency)
            DimensionUtils.loadImage(basicItem.information.coverPicture.currentUrl, cover)
            DimensionUtils.loadImage(basicItem.logoPicture.currentUrl, storeLogo)
            // The selected state and the drawable both follow favorite, so a heart's look and
            // state always agree.
            favoriteIcon.isSelected = basicItem.favorite
            favoriteIcon.setImageResource(if (basicItem.favorite) R.drawable.discover_favorite_on else R.drawable.discover_favorite_off)
            // An unavailable item stays tappable but is drawn at 60% opacity.
            alpha = if (basicItem.isAvailable) 1f else 0.6f
        }
}

/** The card of an item in the favourites bucket: as [DiscoverItemView2], with the heart always shown. */
class FavoriteDiscoverItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DiscoverItemView2(context, attrs, defStyle) {
    init {
        // Runs after the parent's init, so it overrides whatever visibility the inflated layout
        // gives the heart.
        favoriteIcon.visibility = View.VISIBLE
    }
}
