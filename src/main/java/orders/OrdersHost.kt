package orders

import app.main.FragmentNavigator

/** A screen that opens orders through the main screen's navigator ([context]). */
interface OrdersHost {
    val context: FragmentNavigator
}
