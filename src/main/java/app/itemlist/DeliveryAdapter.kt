package app.itemlist

import app.common.ImpressionHelper

/**
 * The manufacturer feed's screen, as its carousels report the cards they show: item cards as a
 * list of impression elements, category cards one by one.
 */
interface DeliveryAdapter : ItemChangedCallback {
    /** The item cards now in view; the screen reads them after [notifyImpressionsChanged]. */
    var impressionElements: List<ImpressionElement>

    fun notifyImpressionsChanged()

    /** Positions of the category cards already counted, keyed by position. */
    val trackedPositions: Map<String, Any?>

    val impressionHelper: ImpressionHelper

    val impressionTrackingUseCase: CategoryImpressionTracker?
}

/** Counts a category card as seen. */
fun interface CategoryImpressionTracker {
    fun trackCategoryCardImpression(element: ImpressionElement)
}
