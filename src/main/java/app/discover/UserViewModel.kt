package app.discover

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/**
 * Holds the repository in a ViewModel so it outlives configuration changes.
 */
class UserViewModel(val userRepository: UserRepository) :
    ViewModel() {

    /** The user repository, as the discover rows name it. */
    val repository: UserRepository
        get() = userRepository
}
