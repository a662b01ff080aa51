package user

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** Holds the user's details. */
class UserDetailsViewModel(
    val userRepository: UserRepository,
) : ViewModel()
