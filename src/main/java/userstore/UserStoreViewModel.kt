package userstore

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** Holds the user's store. */
class UserStoreViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
) : ViewModel()
