package app.order.screens

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Options of a bottom-bar tab switch ([kind] 1): the back stack is popped to the graph's start
 * with the tabs' states saved, the tab is not stacked twice and its saved state comes back.
 */
class ItemRouteBuilder(private val controller: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
