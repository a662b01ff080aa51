/*
 * Renders a mixed, server-described list as one RecyclerView, turning each element into a
 * single-item card, header, text block, rating row, info card, two-card row or a nested horizontal
 * carousel. getItemViewType reads the element's elementType and maps it to an int view type,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * holder back and fills its views from the element. The same itemChangedCallback goes to most
 * holders and helper view holders, so card taps and item view maps reach one listener. Carousel
 * rows save their inner list's scroll state when recycled and restore it on the next bind.
 */
package app.itemlist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.CarouselBinding
import app.binding.HeaderBinding
import app.binding.HighlightedItemBinding
import app.binding.InfoBinding
import app.binding.ItemBinding
import app.binding.ItemCardBinding
import app.binding.ItemListBinding
import app.binding.ItemTextBinding
import app.binding.NpsBinding
import app.common.DimensionUtils
import app.manufacturer.carousel.CarouselController
import app.manufacturer.carousel.CarouselScrollListener
import app.manufacturer.carousel.ItemCardViewHolder
import app.manufacturer.carousel.HighlightedItemViewHolder
import app.manufacturer.carousel.ItemViewHolder
import app.manufacturer.carousel.ItemListViewHolder
import app.rating.RatingCallback
import app.common.ContextColors
import app.resources.DrawableResources
import app.common.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.adapteritems.CategoryCarouselCallback
import com.app.tgtg.model.remote.item.response.CategoryCarouselMnuV2
import com.app.tgtg.model.remote.item.response.DuoMnuV2
import com.app.tgtg.model.remote.item.response.HeaderMnuV2
import com.app.tgtg.model.remote.item.response.HighlightedItemCardsCarouselMnuV2
import com.app.tgtg.model.remote.item.response.HighlightedItemMnuV2
import com.app.tgtg.model.remote.item.response.InfoMnuV2
import com.app.tgtg.model.remote.item.response.ItemCarouselMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2
import com.app.tgtg.model.remote.item.response.TextMnuV2
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import velraTix.formatPrice

/**
 * Adapter over a list of CarouselItems whose element decides the row kind; compactMode swaps the
 * full item card for the denser list-style row, and the callback is handed to every holder that
 * handles taps or item changes.
 */
class DeliveryItemAdapter(
    val itemChangedCallback: ItemChangedCallback,
    items: ArrayList<CarouselItems>?,
    val compactMode: Boolean
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Ratings shown by the NPS row; must be set before any NPS element is bound, since the bind
     * path dereferences it with a non-null assertion.
     */
    var npsRatings : List<Int>? = null
    /**
     * Listener wrapped in a DelegatingItemListener each time an NPS row is bound, so replacing
     * this field affects rows bound afterwards.
     */
    var npsListener : RatingCallback? = null
    /**
     * One map instance shared by every CarouselHolder created here, so all carousel rows see the
     * same entries.
     */
    val carouselVisibility = LinkedHashMap<Int, Boolean>()
    /**
     * Passed as the currently selected rating when the NPS row is set up.
     */
    var npsSelection : Int = 0
    /**
     * Read only when a text holder is created, and copied into it by value, so a later change
     * affects only text rows inflated after the change; above zero picks the 48dp vertical
     * padding, otherwise 96dp.
     */
    var headerSpacing : Int = 0
    /**
     * Same list object the caller passed in, not a copy, so outside edits appear here but the
     * adapter is only told about them through addItem or the caller's own notify calls.
     */
    val items: MutableList<CarouselItems>? = items

    /**
     * View type ids run from 1 to 11; 0 is left for element types not matched below and ends in a
     * hidden fallback card.
     */
    val typeItem = 1
    val typeHeader = 2
    val typeText = 3
    val typeNps = 4
    val typeStoryCard = 5
    val typeDuo = 6
    val typeSmallCarousel = 7
    val typeItemCarousel = 8
    val typeHighlightedItem = 9
    val typeHighlightedCarousel = 10
    val typeCompactItem = 11

    /**
     * Appends one element and announces it as a single insertion at the new last index: with three
     * elements before, the new one sits at index 3 and the list grows to four. A null list throws
     * here.
     */
    fun addItem(item: CarouselItems) {
        items!!.add(item)
        notifyItemRangeInserted(items.size-1, 1)
    }

    /**
     * A null list is shown as empty rather than failing.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Maps the element's elementType to a view type by comparing string forms, so a null element
     * or type becomes the string "null" and drops to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val type = items?.get(position)?.element?.elementType
        return when (type.toString()) {
            AdapterItemType.ITEM.toString() -> {
                // The same ITEM element renders in two layouts; in compact mode onCreateViewHolder
                // builds the list-style holder instead of the full card.
                if (compactMode) {
                    typeCompactItem
                } else {
                    typeItem
                }
            }
            AdapterItemType.ELEMENT_HEADER.toString() -> {
                typeHeader
            }
            AdapterItemType.PARCEL_TEXT.toString() -> {
                typeText
            }
            AdapterItemType.NPS.toString() -> {
                typeNps
            }
            AdapterItemType.MANUFACTURER_STORY_CARD.toString() -> {
                typeStoryCard
            }
            AdapterItemType.DUO_ITEMS_V2.toString() -> {
                typeDuo
            }
            AdapterItemType.SMALL_CARDS_CAROUSEL.toString() -> {
                typeSmallCarousel
            }
            AdapterItemType.ITEM_CARDS_CAROUSEL.toString() -> {
                typeItemCarousel
            }
            AdapterItemType.HIGHLIGHTED_ITEM.toString() -> {
                typeHighlightedItem
            }
            AdapterItemType.HIGHLIGHTED_ITEM_CARDS_CAROUSEL.toString() -> {
                typeHighlightedCarousel
            }
            else -> {
                // Unknown types get 0, which onCreateViewHolder turns into a plain item binding
                // and onBindViewHolder hides.
                0
            }
        }
    }

    /**
     * Before a carousel holder is reused, the inner layout manager's scroll position is stored on
     * the holder so the carousel bind can put the user back where they were.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselHolder) {
            holder.savedState = holder.recyclerView?.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Dispatches on the same view type used at creation, so each cast below matches the holder
     * built in onCreateViewHolder; a mismatch would throw a ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            typeItem -> {
                holder as ItemBindingHolderC
                val carouselItem = items?.get(position)
                // Elements of other classes leave the recycled views as they were, with no reset.
                if (carouselItem?.element is ItemMnuV2) {
                    val item = carouselItem.element
                    if (item is ItemMnuV2) {
                        // Helper built fresh on each bind; it carries the element, binding and
                        // callback and only its tap handler is used below.
                        val itemViewHolder = ItemViewHolder(item, holder.binding, holder.changedCallback)
                        holder.binding.run {
                            itemCard.run {
                                if (item == null) {
                                    visibility = View.GONE
                                } else {
                                    item.item.run {
                                        val imageUrl = coverPicture?.currentUrl
                                        // Clearing first stops a recycled view from showing the
                                        // previous item's cover while the new image loads.
                                        DimensionUtils.clearImage(ivStoreCoverImage)
                                        DimensionUtils.loadImage(
                                            imageUrl,
                                            ivStoreCoverImage
                                        )
                                        tvItemName.text = itemName
                                        val brand = manufacturerItemProperties.brand
                                        val logoImageView = ivBrandLogo
                                        val brandNameView = tvBrandName
                                        if (brand != null) {
                                            // Logo starts hidden and only becomes visible when the
                                            // brand has a logo URL, so a brand without a logo
                                            // still shows its name but no stale image.
                                            logoImageView.visibility = View.GONE
                                            brand.brandLogo?.currentUrl?.let { brandLogoUrl ->
                                                logoImageView.visibility = View.VISIBLE
                                                DimensionUtils.loadImageWithPlaceholder(
                                                    brandLogoUrl,
                                                    logoImageView,
                                                    R.drawable.placeholder_item_card
                                                )
                                            }
                                            brandNameView.visibility = View.VISIBLE
                                            brandNameView.text = brand.brandName
                                        } else {
                                            logoImageView.visibility = View.GONE
                                            brandNameView.visibility = View.GONE
                                        }

                                        val string = formatPrice(itemPrice, 1)
                                        tvPrice.run {
                                            text = string
                                            // Price text is green when the item is in stock and
                                            // grey otherwise.
                                            setTextColor(
                                                ContextColors.getColor(
                                                    holder.binding.root.context,
                                                    if (ItemViewHolder.isInStock(item.item)) R.color.green_primary else R.color.grey_3
                                                )
                                            )
                                        }

                                        val isInStock = ItemViewHolder.isInStock(item.item)
                                        val ctx = holder.binding.root.context
                                        var shape = DrawableResources.getDrawable(ctx, R.drawable.favorite_background_v2)
                                        // Badge is orange only when isDiscounted is true and the
                                        // item is in stock; false, out of stock or a null flag all
                                        // give grey.
                                        manufacturerItemProperties.isDiscounted?.let { discounted ->
                                            if (discounted && isInStock) {
                                                // mutate() gives this view its own drawable state,
                                                // so tinting one badge does not recolour others
                                                // loaded from the same resource.
                                                shape?.mutate()?.setTint(ContextColors.getColor(ctx, R.color.orange_primary))
                                            } else {
                                                shape?.mutate()?.setTint(ContextColors.getColor(ctx, R.color.grey_1))
                                            }
                                        } ?: run { shape?.mutate()?.setTint(ContextColors.getColor(ctx, R.color.grey_1)) }
                                        priceBadge.background = shape

                                        val tagsFlexboxLayout = cvTags
                                        val tags = this.tags
                                        // Null and empty tag lists both hide the tag layout.
                                        if (tags.isNullOrEmpty()) {
                                            tagsFlexboxLayout.visibility = View.GONE
                                        } else {
                                            tagsFlexboxLayout.setTags(tags)
                                            tagsFlexboxLayout.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
                                        }

                                        tvOriginalPrice.run {
                                            // The struck-through original price appears only when
                                            // a value exists and is non-zero; otherwise its text
                                            // is cleared and the view hidden.
                                            if (itemValue != null && itemValue.minorUnits != 0) {
                                                text = formatPrice(itemValue, 1)
                                                // OR keeps the view's existing paint flags and adds
                                                // strike-through.
                                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                                visibility = View.VISIBLE
                                            } else {
                                                text = ""
                                                visibility = View.GONE
                                            }
                                        }
                                        // Out-of-stock items dim the cover and original price to
                                        // 40% opacity; the price text keeps full opacity and
                                        // relies on its grey colour.
                                        val alpha = if (ItemViewHolder.isInStock(item.item)) 1.0F else 0.4F
                                        ivStoreCoverImage.alpha = alpha
                                        tvOriginalPrice.alpha = alpha
                                        // Listener is reset on every bind, so the click always
                                        // reaches the helper for the element now shown.
                                        setOnClickListener {
                                            itemViewHolder.onCardTapped()
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // Title and subtitle are shown independently; a null value hides only its own view.
            typeHeader -> {
                holder as HeaderBindingHolder
                val element = items?.get(position)?.element
                if (element is HeaderMnuV2) {
                    val text = element.text
                    val subtext = element.subtext
                    holder.binding.run {
                        // Visibility is set in both branches because a recycled header may have
                        // hidden this view for an earlier element.
                        if (text != null) {
                            titleTv.visibility = View.VISIBLE
                            titleTv.text = text
                        } else {
                            titleTv.visibility = View.GONE
                        }
                        if (subtext != null) {
                            subTitleTv.visibility = View.VISIBLE
                            subTitleTv.text = subtext
                        } else {
                            subTitleTv.visibility = View.GONE
                        }
                    }
                }
            }
            // Same show-or-hide handling as the header, plus padding that depends on the spacing
            // captured when the holder was created.
            typeText -> {
                holder as TextHolder
                val element = items?.get(position)?.element
                if (element is TextMnuV2) {
                    val title = element.title
                    val text = element.text
                    holder.binding.run {
                        if (title != null) {
                            itemTextTitleTv.visibility = View.VISIBLE
                            itemTextTitleTv.text = title
                        } else {
                            itemTextTitleTv.visibility = View.GONE
                        }
                        if (text != null) {
                            itemTextBodyTv.visibility = View.VISIBLE
                            itemTextBodyTv.text = text
                        } else {
                            itemTextBodyTv.visibility = View.GONE
                        }

                        // Example: spacing 8 at creation gives 48dp top and bottom; spacing 0
                        // gives 96dp. Horizontal padding is 16dp either way.
                        if (holder.headerSpacing > 0) {
                            itemTextContainer.setPadding(
                                DimensionUtils.dpToPx(16),
                                DimensionUtils.dpToPx(48),
                                DimensionUtils.dpToPx(16),
                                DimensionUtils.dpToPx(48)
                            )
                        } else {
                            itemTextContainer.setPadding(
                                DimensionUtils.dpToPx(16),
                                DimensionUtils.dpToPx(96),
                                DimensionUtils.dpToPx(16),
                                DimensionUtils.dpToPx(96)
                            )
                        }

                    }
                }

            }
            // Binds no element data; the row is driven only by the adapter-level ratings,
            // selection and listener fields.
            typeNps -> {
                holder as PlainBindingHolder
                val nps = holder.binding.npsRatingView
                nps.setup(npsRatings!!, npsSelection, DelegatingItemListener(npsListener))
            }
            // The info element is only type-checked; none of its fields are read here.
            typeStoryCard -> {
                holder as PositionBindingHolder
                items?.get(position)?.element?.let { card ->
                    if (card is InfoMnuV2) {
                        holder.binding.run {
                            // Holder's layout hook is passed to ViewExtensions.runWhenLaidOut
                            // together with aboutLayout.
                            ViewExtensions.runWhenLaidOut(aboutLayout) {
                                holder.onAboutLayoutReady()
                            }
                        }
                    }
                }
            }
            // Binds both halves of the two-card row through one ItemCardViewHolder and then
            // registers its id-to-view map with the callback.
            typeDuo -> {
                holder as DuoBindingHolder
                val element = items?.get(position)?.element
                if (element is DuoMnuV2) {
                    val itemLeft = element.itemLeft
                    val itemRight = element.itemRight
                    val duoItemViewHolder = ItemCardViewHolder(itemLeft, itemRight, holder.binding, holder.changedCallback)
                    // Index 0 is the left card and 1 the right, matching the order the items were
                    // passed to the constructor.
                    duoItemViewHolder.bindItem(0, itemLeft)
                    duoItemViewHolder.bindItem(1, itemRight)
                    // The map is handed over only when a callback exists; without one the cards
                    // are bound but never registered.
                    if (holder.changedCallback != null) {
                        holder.changedCallback?.addViewMap(
                            duoItemViewHolder.viewsByItemId
                        )
                    }
                }
            }
            // All three carousel kinds share one holder class; the element's class picks the setup
            // below.
            typeSmallCarousel, typeItemCarousel, typeHighlightedCarousel -> {
                holder as CarouselHolder
                val carouselItem = items?.get(position)
                val integerPosition = position
                // State saved in onViewRecycled is read before setup, because setup replaces the
                // inner layout manager.
                val parcelable = holder.savedState
                // Records that this outer position has been bound at least once; repeat binds
                // leave the entry as it is.
                if(!holder.initializedPositions.containsKey(integerPosition)) {
                    holder.initializedPositions[position] = true
                }

                // A carousel with no cards or items is left unset: no controller, title or inner
                // adapter is created and saved scroll state is not restored.
                if (
                    (carouselItem?.element is CategoryCarouselMnuV2 && (carouselItem.element as CategoryCarouselMnuV2).cards.isEmpty()) ||
                    (carouselItem?.element is ItemCarouselMnuV2 && (carouselItem.element as ItemCarouselMnuV2).items.isEmpty()) ||
                    (carouselItem?.element is HighlightedItemCardsCarouselMnuV2 && (carouselItem.element as HighlightedItemCardsCarouselMnuV2).items.isEmpty())
                ) {
                    return
                }

                carouselItem?.run {
                    // Controller gets the whole row, its binding, the outer position, the callback
                    // and compact mode, and owns the inner adapter and layout manager used below.
                    val carouselController = CarouselController(carouselItem, holder.binding, integerPosition, holder.changedCallback, holder.compactMode)
                    val element = carouselItem.element
                    when (element) {
                        is CategoryCarouselMnuV2 -> {
                            val carousel = element
                            carousel.title?.let { title ->
                                holder.binding.titleTv.visibility = View.VISIBLE
                                holder.binding.run { titleTv.text = title }
                            }
                            // Each category card is wrapped in a CarouselItem with a null first
                            // argument so ItemListAdapter can take the same wrapper type as its
                            // items.
                            val cardItems = ArrayList(carousel.cards.map { card -> CarouselItem(null, card) })
                            carouselController.adapter = ItemListAdapter(
                                carouselController.itemChangedCallback,
                                cardItems,
                                holder.compactMode,
                            )
                            // The controller's layout manager must be a LinearLayoutManager, since
                            // it is cast to one a few lines down to make it horizontal.
                            carouselController.layoutManager = CategoryCarouselCallback(carouselController).apply {
                                holder.binding.root.context
                            }
                            val carouselScrollListener =
                                CarouselScrollListener(carouselController, 0)
                            val recyclerView = holder.binding.itemsRV
                            // Clearing first keeps a rebound holder from collecting one extra
                            // scroll listener per bind on the same inner RecyclerView.
                            recyclerView.clearOnScrollListeners()
                            recyclerView.addOnScrollListener(carouselScrollListener)
                            (carouselController.layoutManager as LinearLayoutManager).setOrientation(RecyclerView.HORIZONTAL)
                            recyclerView.layoutManager = carouselController.layoutManager
                            recyclerView.adapter = carouselController.adapter
                        }
                        is ItemCarouselMnuV2 -> {
                            // Item carousels delegate all setup to the controller; the second
                            // argument is false here and true for highlighted carousels.
                            carouselController.setupCarousel(holder.compactMode, false)
                        }
                        is HighlightedItemCardsCarouselMnuV2 -> {
                            carouselController.setupCarousel(holder.compactMode, true)
                        }
                        else -> {}
                    }
                    // Stored so onViewRecycled can save this inner list's state; only reached when
                    // the carousel was not empty.
                    holder.recyclerView = carouselController.carouselBinding.itemsRV
                }
                // Restoring after the new layout manager and adapter are attached lets the
                // previous scroll offset apply to the fresh setup. If a holder carries saved state
                // but has never stored an inner RecyclerView, the assertion throws.
                if (parcelable != null) {
                    holder.recyclerView!!.layoutManager?.onRestoreInstanceState(parcelable)
                }
            }
            // Highlighted card shares the cover, brand logo and price handling of the plain item
            // card but has no tags, price colour or badge tint.
            typeHighlightedItem -> {
                holder as ItemBindingHolder
                val element = items?.get(position)?.element
                if (element is HighlightedItemMnuV2) {
                    val itemViewHolder = HighlightedItemViewHolder(element, holder.binding, holder.changedCallback)
                    holder.binding.run {
                        itemCard.run {
                            if (element == null) {
                                visibility = View.GONE
                            } else {
                                element.item.run {
                                    val imageUrl = coverPicture?.currentUrl
                                    DimensionUtils.clearImage(ivStoreCoverImage)
                                    DimensionUtils.loadImage(
                                        imageUrl,
                                        ivStoreCoverImage
                                    )
                                    tvItemName.text = itemName
                                    // Only the logo view exists in this layout, so a brand with no
                                    // logo URL leaves it hidden and shows no brand name.
                                    val brand = manufacturerItemProperties.brand
                                    val brandView = ivBrandLogo
                                    if (brand != null) {
                                        brandView.visibility = View.GONE
                                        brand.brandLogo?.currentUrl?.let { brandLogoUrl ->
                                            brandView.visibility = View.VISIBLE
                                            DimensionUtils.loadImageWithPlaceholder(
                                                brandLogoUrl,
                                                brandView,
                                                R.drawable.placeholder_item_card
                                            )
                                        }
                                    } else {
                                        brandView.visibility = View.GONE
                                    }

                                    val string = formatPrice(itemPrice, 1)
                                    tvPrice.run {
                                        text = string
                                    }

                                    tvOriginalPrice.run {
                                        if (itemValue != null && itemValue.minorUnits != 0) {
                                            text = formatPrice(itemValue, 1)
                                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                            visibility = View.VISIBLE
                                        } else {
                                            text = ""
                                            visibility = View.GONE
                                        }
                                    }
                                    // Stock is judged here by availableStock above zero, read
                                    // straight from the item, instead of the isInStock helper used
                                    // by the other item rows.
                                    val alpha = if (availableStock > 0) 1.0F else 0.4F
                                    ivStoreCoverImage.alpha = alpha
                                    tvOriginalPrice.alpha = alpha

                                    setOnClickListener {
                                        itemViewHolder.onCardTapped()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Compact list row: brand and item name share one title line, free delivery gets its
            // own label, and out-of-stock rows dim every visible part.
            typeCompactItem -> {
                holder as ItemBindingHolderB
                val element = items?.get(position)?.element
                if (element is ItemMnuV2) {
                    val item = element.item
                    // Helper built per bind and used only for the tap handler below.
                    val itemViewHolder = ItemListViewHolder(element, holder.binding, holder.changedCallback)
                    holder.binding.run {
                        itemCard.run {
                            if (element == null) {
                                visibility = View.GONE
                            } else {
                                element.item.run {
                                    val imageUrl = coverPicture?.currentUrl
                                    holder.binding.run {
                                        DimensionUtils.clearImage(ivStoreCoverImage)
                                        DimensionUtils.loadImage(
                                            imageUrl,
                                            ivStoreCoverImage
                                        )
                                        val brand = manufacturerItemProperties.brand
                                        val brandView = ivBrandLogo
                                        // Title is built from brand and name. Examples: brand
                                        // "Acme", name "Soup" gives "Acme - Soup"; brand with
                                        // empty or null name gives "Soup"; no brand gives "Soup";
                                        // a null item name becomes an empty string.
                                        val brandText = if (brand != null) {
                                            brandView.visibility = View.GONE
                                            brand.brandLogo?.currentUrl?.let { brandLogoUrl ->
                                                brandView.visibility = View.VISIBLE
                                                DimensionUtils.loadImageWithPlaceholder(
                                                    brandLogoUrl,
                                                    brandView,
                                                    R.drawable.placeholder_item_card
                                                )
                                            }
                                            brand.brandName?.let { brandName ->
                                                if (brandName.isNotEmpty()) {
                                                    "${brandName} - ${itemName ?: ""}"
                                                } else {
                                                    itemName ?: ""
                                                }
                                            } ?: run {
                                                itemName ?: ""
                                            }
                                        } else {
                                            brandView.visibility = View.GONE
                                            itemName ?: ""
                                        }
                                        cardTitle.text = brandText
                                    }

                                    // Subtitle is shown only when present; otherwise it is hidden
                                    // so a recycled row drops the old text.
                                    element.item.subtitle?.let {
                                        holder.binding.run {
                                            cardSubTitle.visibility = View.VISIBLE
                                            cardSubTitle.text = it
                                        }
                                    } ?: run {
                                        holder.binding.run {
                                            cardSubTitle.visibility = View.GONE
                                        }
                                    }

                                    // Label shows only when freeDelivery is exactly true; false
                                    // and null both hide it.
                                    holder.binding.tvItemProperty.run {
                                        visibility = if (element.item.manufacturerItemProperties.freeDelivery == true) View.VISIBLE else View.GONE
                                    }

                                    val string = formatPrice(itemPrice, 1)
                                    tvPrice.run {
                                        text = string
                                        setTextColor(
                                            ContextColors.getColor(
                                                holder.binding.root.context,
                                                if (ItemListViewHolder.isInStock(element.item)) R.color.green_secondary else R.color.grey_3
                                            )
                                        )
                                    }
                                    // Tags with id FREE_DELIVERY are removed from the tag layout
                                    // because the label above already shows that fact.
                                    holder.binding.run {
                                        val tags = item.tags
                                        val tagsFlexboxLayout = cvTags
                                        tags?.run {
                                            // Inside this branch the list holds at least one tag,
                                            // so its visibility follows what is left after
                                            // filtering: tags [FREE_DELIVERY, X] show only X,
                                            // while [FREE_DELIVERY] alone hides the layout.
                                            if (any { it.id == "FREE_DELIVERY" }) {
                                                val filteredTags = filter { it.id != "FREE_DELIVERY" }
                                                if (item.tags.isNullOrEmpty()) {
                                                    tagsFlexboxLayout.visibility = View.GONE
                                                } else {
                                                    tagsFlexboxLayout.setTags(filteredTags)
                                                    tagsFlexboxLayout.visibility = if (filteredTags.isNotEmpty()) View.VISIBLE else View.GONE
                                                }
                                            } else {
                                                // Without a free-delivery tag the list is shown
                                                // unchanged; an empty list hides the layout.
                                                val noFilterTags = item.tags
                                                if (noFilterTags.isNullOrEmpty()) {
                                                    tagsFlexboxLayout.visibility = View.GONE
                                                } else {
                                                    tagsFlexboxLayout.setTags(noFilterTags)
                                                    tagsFlexboxLayout.visibility = if (noFilterTags.isNotEmpty()) View.VISIBLE else View.GONE
                                                }
                                            }
                                        } ?: run {
                                            tagsFlexboxLayout.visibility = View.GONE
                                        }
                                    }

                                    tvOriginalPrice.run {
                                        if (itemValue != null && itemValue.minorUnits != 0) {
                                            text = formatPrice(itemValue, 1)
                                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                            visibility = View.VISIBLE
                                        } else {
                                            text = ""
                                            visibility = View.GONE
                                        }
                                    }
                                    // Unlike the full card, compact rows fade price, title,
                                    // subtitle, label and logo too, so the whole row reads as
                                    // unavailable at 40% opacity.
                                    val alpha = if (ItemListViewHolder.isInStock(element.item)) 1.0F else 0.4F
                                    ivStoreCoverImage.alpha = alpha
                                    tvOriginalPrice.alpha = alpha
                                    tvPrice.alpha = alpha
                                    cardTitle.alpha = alpha
                                    cardSubTitle.alpha = alpha
                                    holder.binding.tvItemProperty.alpha = alpha
                                    ivBrandLogo.alpha = alpha

                                    // Tap goes to the compact helper created for this bind.
                                    setOnClickListener {
                                        itemViewHolder.onCardTapped()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (holder as SingleBindingHolder).binding.run {
                    // Unknown view types were built with the plain item binding; its card is
                    // hidden so the row takes up no visible content.
                    itemCard.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the holder for each view type; the pairs of type and holder class must match the
     * casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {

        // Item-style layouts are inflated with the parent but not attached, so their root layout
        // parameters from XML apply; the others are inflated without a parent, so the RecyclerView
        // gives their roots default layout parameters.
        return when (viewType) {
            typeItem -> {
                ItemBindingHolderC(
                    ItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    ), itemChangedCallback
                )
            }
            typeHeader -> {
                HeaderBindingHolder(
                    HeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }
            typeText -> {
                // headerSpacing is read now, so the padding choice in onBindViewHolder is fixed
                // for the life of this holder.
                TextHolder(
                    ItemTextBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    ), headerSpacing
                )
            }
            typeNps -> {
                PlainBindingHolder(
                    NpsBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }
            typeStoryCard -> {
                PositionBindingHolder(
                    InfoBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    ), itemChangedCallback
                )
            }
            typeDuo -> {
                DuoBindingHolder(
                    ItemCardBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    ), itemChangedCallback
                )
            }
            typeSmallCarousel, typeItemCarousel, typeHighlightedCarousel -> {
                // Compact mode and the shared visibility map go into every carousel holder,
                // together with the adapter's callback.
                CarouselHolder(
                    CarouselBinding.inflate(
                        LayoutInflater.from(parent.context)
                    ), callback = itemChangedCallback, compactMode = compactMode, carouselVisibility
                )
            }
            typeHighlightedItem -> {
                ItemBindingHolder(
                    HighlightedItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    ), changedCallback = itemChangedCallback
                )
            }
            typeCompactItem -> {
                ItemBindingHolderB(
                    ItemListBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    ), itemChangedCallback
                )
            }
            else -> {
                // Fallback for view type 0; onBindViewHolder hides its card, so any unmatched
                // elementType renders as an empty row.
                SingleBindingHolder(
                    ItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
