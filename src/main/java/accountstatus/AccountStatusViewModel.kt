package accountstatus

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** Follows the status of the user's account; its repository is set right after it is made. */
class AccountStatusViewModel : ViewModel() {
    lateinit var userRepository: UserRepository
}
