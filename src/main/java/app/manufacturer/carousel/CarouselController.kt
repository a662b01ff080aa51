/*
 * Builds a horizontal item carousel on a RecyclerView, styles its optional highlighted header, and
 * collects the cards on screen for impression tracking. setupCarousel creates the ItemListAdapter
 * and the layout manager and registers a CarouselScrollListener, which calls refreshImpressions as
 * the row scrolls. Before setupCarousel runs, refreshImpressions returns at the null adapter
 * check, before it would touch the lateinit layoutManager. Impressions go to itemChangedCallback,
 * which must be a DeliveryAdapter or the cast there throws.
 */
package app.manufacturer.carousel

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBinding
import app.common.ImpressionType
import app.itemlist.CarouselItem
import app.itemlist.CarouselItems
import app.itemlist.DeliveryAdapter
import app.itemlist.ImpressionElement
import app.itemlist.ImpressionKey
import app.itemlist.ItemChangedCallback
import app.itemlist.ItemListAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CategoryCarouselMnuV2
import com.app.tgtg.model.remote.item.response.HighlightedItemCardsCarouselMnuV2
import com.app.tgtg.model.remote.item.response.ItemCarouselMnuV2
import com.app.tgtg.model.remote.manufacturer.request.ActionType
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import app.common.ContextColors
import app.view.action as setOnClickAction

public class CarouselController(
    public val carouselItems: CarouselItems,
    public val carouselBinding: CarouselBinding,
    public val sectionIndex: Int,
    public val itemChangedCallback: ItemChangedCallback,
    enabled: Boolean
) {

    /** The screen the carousel reports its actions to: [itemChangedCallback]. */
    public val actionListener: ItemChangedCallback
        get() = itemChangedCallback

    /**
     * Gathers an ImpressionElement for each visible position, keyed by category card id or by item
     * id, stock and cover picture id, then hands the list to the DeliveryAdapter according to the
     * carousel kind.
     */
    public fun refreshImpressions() {
        val mutableList = mutableListOf<ImpressionElement>()
        val itemAdapter = adapter ?: return
        val items = itemAdapter.items ?: return

        // Either bound is -1 when no child is laid out, such as in an empty row, and nothing is
        // reported then.
        if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == -1 || (layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == -1) {
            return
        }

        // The upper bound is clamped to the last item index: with first 2, last 5 and four items,
        // only positions 2 and 3 are visited.
        for (position in (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..minOf(
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
            items.size - 1
        )){
            // A position yields two elements if it carries both a category card and an item;
            // category keys have no stock or picture.
            items[position].categoryCard?.let {
                val key = ImpressionKey(availableStock = null, prodId = it.id, pictureId = null)
                val view = (layoutManager as LinearLayoutManager).findViewByPosition(position)!!
                mutableList.add(ImpressionElement(key, view, position, sectionIndex))
            }

            items[position].item?.let {
                val key = ImpressionKey(
                    availableStock = it.availableStock,
                    prodId = it.itemId,
                    pictureId = it.coverPicture?.pictureId
                )
                val view = (layoutManager as LinearLayoutManager).findViewByPosition(position)!!
                mutableList.add(ImpressionElement(key, view, position, sectionIndex))
            }
        }

        // Only CategoryCarouselMnuV2 elements count as small cards; every other element is treated
        // as an item-card carousel.
        val type = if (carouselItems.element is CategoryCarouselMnuV2)
            AdapterItemType.SMALL_CARDS_CAROUSEL
        else
            AdapterItemType.ITEM_CARDS_CAROUSEL

        (itemChangedCallback as DeliveryAdapter).apply {

            when (type) {
                AdapterItemType.HIGHLIGHTED_ITEM_CARDS_CAROUSEL -> {
                    impressionElements = mutableList
                    notifyImpressionsChanged()

                }

                // The visible list replaces the previous impressionElements, so cards that
                // scrolled away drop out before the adapter is notified.
                AdapterItemType.ITEM_CARDS_CAROUSEL -> {
                    impressionElements = mutableList
                    notifyImpressionsChanged()
                }

                // Category cards are tracked one by one with the position as key; a position
                // already in trackedPositions, stored as its string, is skipped, so each position
                // is reported at most once while that map keeps it.
                AdapterItemType.SMALL_CARDS_CAROUSEL -> {
                    mutableList.forEach { impressionElement ->
                        if (!trackedPositions.containsKey(impressionElement.position.toString())) {
                            impressionHelper.trackImpression(
                                view = impressionElement.view,
                                eventType = ImpressionType.DELIVERY_CATEGORY_ITEM,
                                key = impressionElement.position,
                                action = {
                                    impressionTrackingUseCase?.trackCategoryCardImpression(
                                        impressionElement
                                    )
                                }
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    public lateinit var layoutManager: RecyclerView.LayoutManager
    public var adapter: ItemListAdapter? = null
    public var initialized: Boolean = true

    /**
     * The element must be a HighlightedItemCardsCarouselMnuV2 when isHighlighted is true and an
     * ItemCarouselMnuV2 otherwise, or the cast throws; its items are wrapped in CarouselItem and
     * copied into an ArrayList for the adapter.
     */
    public fun setupCarousel(storeLayoutEnabled: Boolean, isHighlighted: Boolean) {
        adapter = if (isHighlighted){
            val highlightedItemCardCarouselMnuV2 = carouselItems.element as HighlightedItemCardsCarouselMnuV2
            bindHighlight(highlightedItemCardCarouselMnuV2)
            ItemListAdapter(
                itemChangedCallback,
                ArrayList(highlightedItemCardCarouselMnuV2.items.map { CarouselItem(it) }),
                storeLayoutEnabled
            )
        } else {
            // Passing null resets the header views, clearing highlight styling left by an earlier
            // bind of the same binding.
            bindHighlight(null)
            ItemListAdapter(
                itemChangedCallback,
                ArrayList((carouselItems.element as ItemCarouselMnuV2).items.map { CarouselItem(item = it) }),
                storeLayoutEnabled
            )
        }
        with(carouselBinding) {
            val context = root.context
            layoutManager = object : LinearLayoutManager(context) {}

            val scrollListener = CarouselScrollListener(this@CarouselController, mode = 1)
            // Clearing first keeps repeated setup on a reused RecyclerView from stacking
            // listeners, which would refresh impressions once per listener on each scroll.
            itemsRV.clearOnScrollListeners()
            itemsRV.addOnScrollListener(scrollListener)
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            itemsRV.layoutManager = layoutManager
            itemsRV.adapter = adapter
        }
    }

    /**
     * Switches between the highlighted look, with cover colour background, title, subtitle and
     * extra margins, and the plain white look, where every header view is hidden and its text
     * emptied.
     */
    public fun bindHighlight(highlightedItemCardsCarouselMnuV2: HighlightedItemCardsCarouselMnuV2?) {
        with(carouselBinding) {
            val context = root.context
            if (highlightedItemCardsCarouselMnuV2 != null){
                background.setBackgroundColor(ContextColors.getColor(context, R.color.bgcCoverColour))
                titleTv.isVisible = true
                colorBgInnerLayout.isVisible = true
                titleTv.text = highlightedItemCardsCarouselMnuV2.title
                subtitleTv.text = highlightedItemCardsCarouselMnuV2.subtitle
                highlightExtraMarginTop.isVisible = true
                highlightExtraMarginBottom.isVisible = true
                highlightExtraColorMarginBottom.isVisible = true
                val action = highlightedItemCardsCarouselMnuV2.modularFeedAction
                if (action != null){
                    // Only QUERY actions show the see-all button; its click passes the action to
                    // itemChangedCallback.
                    if (action.actionType == ActionType.QUERY){
                        btnSeeAll.text = action.actionText
                        btnSeeAll.isVisible = true
                        btnSeeAll.setOnClickAction {
                            itemChangedCallback.onModularFeedActionClicked(action)
                        }
                    }
                } else {
                    btnSeeAll.isVisible = false
                }
            } else {
                background.setBackgroundColor(ContextColors.getColor(context, R.color.white))
                colorBgInnerLayout.isVisible = false
                btnSeeAll.isVisible = false
                highlightExtraMarginTop.isVisible = false
                highlightExtraMarginBottom.isVisible = false
                highlightExtraColorMarginBottom.isVisible = false
                titleTv.isVisible = false
                titleTv.text = ""
                subtitleTv.text = ""
                btnSeeAll.text = ""
            }
        }
    }
}
