package navigation

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.PurchaseRepository

/** Loads the articles of its screen. */
class ArticleLoader(
    val purchaseRepository: PurchaseRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
