package homewidget

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** Feeds the home-screen widget. */
class WidgetHandler(
    val userRepository: UserRepository,
) : ViewModel()
