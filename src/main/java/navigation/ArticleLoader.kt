package navigation

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.PurchaseRepository

/**
 * The view model of the articles page (ViewBindings.renderArticle), with its repositories; it
 * holds no state.
 */
class ArticleLoader(
    val purchaseRepository: PurchaseRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
