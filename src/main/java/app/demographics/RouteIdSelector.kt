/*
 * Keys each back stack entry by its id, so two entries with the same route stay distinct.
 */
package app.demographics

import androidx.navigation.NavBackStackEntry

internal object RouteIdSelector : (NavBackStackEntry) -> Any {
    override fun invoke(route: NavBackStackEntry): Any = route.id
}
