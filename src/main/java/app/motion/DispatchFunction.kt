/*
 * Single-argument function whose kind picks what invoke does: kind 0 tests its argument for
 * equality with payload, kinds 1 to 4 read the argument as a Number and return payload, and any
 * other kind maps a destination's arguments to their NavTypes and builds a route pattern from
 * payload and that map.
 */
package app.motion

import collect.MapCopies
import collect.MapSizing
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavArgument as Argument
import androidx.navigation.NavDestination as Destination
import route.RoutePatterns

class DispatchFunction(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 == payload
        1, 2, 3, 4 -> {
            (p1 as Number).toInt()
            payload
        }
        else -> {
            val startDestination = p1 as Destination
            val arguments = MapCopies.toMap(startDestination.arguments)
            val argumentTypes = LinkedHashMap<Any?, Any?>(MapSizing.mapCapacity(arguments.size))
            for ((key, value) in arguments) {
                argumentTypes[key] = (value as Argument).type
            }
            RoutePatterns.generateRoutePattern(payload, argumentTypes)
        }
    }
}
