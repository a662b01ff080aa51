package supportchat

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** Holds the user of the support chat. */
class SupportUserViewModel(
    val userRepository: UserRepository,
) : ViewModel()
