package useritems

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import widget.FavouriteWidgetRepository

/** Holds the user's items. */
class UserItemsViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val itemRepository: ItemRepository,
) : ViewModel()
