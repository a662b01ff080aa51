package app.discover

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/**
 * Holds the repository in a ViewModel so it outlives configuration changes.
 */
class UserViewModel(val userRepository: UserRepository) :
    ViewModel()
