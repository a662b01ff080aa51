/*
 * Checks the route helpers on serializable route classes: generateNavArguments turns each field
 * into a named navigation argument with a NavType and nullability, and generateRouteWithArgs
 * writes a route string from a value. A field whose type has no NavType makes generation fail with
 * an error naming the field and its type.
 */
package app.navigation

import androidx.navigation.NavType
import app.ui.screen.generateNavArguments
import app.ui.screen.generateRouteWithArgs
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Serializable
data class ItemRoute(val id: Int, val name: String?, val tags: List<String>)

@Serializable
data class Inner(val x: Int)

/**
 * Inner is a plain serializable class with no NavType, so WithInner cannot be turned into
 * arguments.
 */
@Serializable
data class WithInner(val inner: Inner)

/** The route writer of the app's type-safe navigation (OrderScreens.kt): arguments from a route's fields, and the route with their values. */
@RunWith(RobolectricTestRunner::class)
class RouteArgumentsTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun argumentsFollowTheFieldsAndTheRouteCarriesTheirValues() {
        val args = ItemRoute.serializer().generateNavArguments(emptyMap())
        assertEquals(listOf("id", "name", "tags"), args.map { it.name })
        assertEquals(listOf(NavType.IntType, NavType.StringType, NavType.StringListType), args.map { it.argument.type })
        assertEquals(listOf(false, true, false), args.map { it.argument.isNullable })
        // The argument types are keyed by name in field order, as the route writer reads them.
        val types = LinkedHashMap(args.associate { it.name to it.argument.type as NavType<Any?> })
        val route = generateRouteWithArgs(ItemRoute(5, "bag", listOf("a", "b")), types)
        // The non-null Int and the nullable String go into the path as 5 and bag; the list goes
        // into the query, one tags= per element.
        assertEquals("${ItemRoute.serializer().descriptor.serialName}/5/bag?tags=a&tags=b", route)
    }

    @Test
    fun aFieldWithNoNavTypeIsNamedInTheError() {
        val error = assertThrows(IllegalArgumentException::class.java) { WithInner.serializer().generateNavArguments(emptyMap()) }
        assertTrue(error.message, error.message!!.contains("argument inner of type app.navigation.Inner"))
    }
}
