package survey

import androidx.lifecycle.ViewModel
import app.order.redeem.ItemRepository

/** Handles the item survey. */
class SurveyHandler(
    val itemRepository: ItemRepository,
) : ViewModel()
