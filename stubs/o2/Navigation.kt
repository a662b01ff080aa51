// Stand-in names for androidx.navigation as the app's code names it: T_2 is NavHostController,
// P_2 NavGraphBuilder (g its navigator provider, d(builder) adds a destination), H_2 the deep-link
// DSL builder (b its uri pattern, a the link's pattern holder), E_2 NavDeepLink, j0_2 a Navigator.
package o2

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

typealias T_2 = NavHostController
typealias P_2 = NavGraphBuilder
typealias H_2 = NavDeepLinkDslBuilder
typealias E_2 = NavDeepLink
typealias j0_2 = Navigator<out NavDestination>

/** NavGraphBuilder.provider */
val NavGraphBuilder.g: NavigatorProvider get() = provider

/** NavGraphBuilder.destination(builder) */
fun NavGraphBuilder.d(builder: NavDestinationBuilder<*>) = destination(builder)

/** NavigatorProvider.getNavigator(class) */
fun <T : Navigator<*>> NavigatorProvider.b(navigatorClass: Class<T>): T = getNavigator(navigatorClass)

/** The deep link's uri pattern. */
var NavDeepLinkDslBuilder.b: String?
    get() = uriPattern
    set(value) {
        uriPattern = value
    }

/** The pattern the deep link is built with, read from the builder and set on [a]. */
class DeepLinkPattern(var a: String?)

val NavDeepLinkDslBuilder.a: DeepLinkPattern get() = DeepLinkPattern(uriPattern)

/**
 * A destination builder's deep links as a list the app's code adds to; each added link is
 * handed to the builder's deepLink(..).
 */
val NavDestinationBuilder<*>.e: MutableList<NavDeepLink>
    get() {
        val builder = this
        return object : java.util.AbstractList<NavDeepLink>() {
            private val added = ArrayList<NavDeepLink>()
            override val size: Int get() = added.size
            override fun get(index: Int): NavDeepLink = added[index]
            override fun add(element: NavDeepLink): Boolean {
                builder.deepLink(element)
                return added.add(element)
            }
        }
    }

/** NavHostFragment.navController */
fun androidx.navigation.fragment.NavHostFragment.n(): androidx.navigation.NavController = navController

/** NavController.popBackStack(): false when there was nothing to go back to. */
fun androidx.navigation.NavController.r(): Boolean = popBackStack()
