package app.discover

import androidx.lifecycle.ViewModel

import app.order.redeem.UserRepository

/**
 * Exposes the user repository so bucket rows can read the current user.
 */
class DiscoverViewModel(val userRepository: UserRepository) : ViewModel()
