// Stand-in name for the route writer (the app's copy of navigation-common's generateRouteWithArgs,
// app.ui.screen.generateRouteWithArgs): the route object written as a route with its argument values.
package route

import androidx.navigation.NavType
import app.ui.screen.generateRouteWithArgs

object RoutePatterns {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun generateRoutePattern(route: Any?, argumentTypes: Map<Any?, Any?>): String =
        generateRouteWithArgs(route!!, argumentTypes as LinkedHashMap<String, NavType<Any?>>)
}
