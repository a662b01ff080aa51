package items

import androidx.lifecycle.ViewModel
import app.order.redeem.ItemRepository

/** Loads items from the item repository. */
class ItemsViewModel(
    val itemRepository: ItemRepository,
) : ViewModel()
