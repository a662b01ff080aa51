// Stand-in name for navigation-common's route writer (androidx.navigation.serialization
// generateRouteWithArgs): the route object written as a route with its argument values.
package route

import androidx.navigation.NavType
import androidx.navigation.serialization.generateRouteWithArgs

object RoutePatterns {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun generateRoutePattern(route: Any?, argumentTypes: Map<Any?, Any?>): String =
        generateRouteWithArgs(route!!, argumentTypes as Map<String, NavType<Any?>>)
}
