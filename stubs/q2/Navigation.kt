// Stand-in names for navigation-compose as the app's code names it: i_2 is ComposeNavigator,
// j_2(..) builds a composable destination from a composable lambda of (scope, entry, composer,
// changed), and i..m are the destination's enter, exit, pop-enter, pop-exit and size transitions.
package q2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType

typealias i_2 = ComposeNavigator
typealias j_2 = ComposeNavigatorDestinationBuilder

/** ComposeNavigatorDestinationBuilder(navigator, route, typeMap, content). */
@Suppress("UNCHECKED_CAST")
fun j_2(
    navigator: ComposeNavigator,
    route: KClass<*>,
    typeMap: Map<KType, NavType<*>>,
    content: Any,
): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(
        navigator,
        route,
        typeMap,
        content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )

private typealias Scope = AnimatedContentTransitionScope<NavBackStackEntry>

/**
 * Here and in the four properties below, the setter takes Any where the library's property is
 * typed: a value that is not a one-argument function throws ClassCastException when set, and a
 * wrong return type goes unchecked.
 */
@Suppress("UNCHECKED_CAST")
var ComposeNavigatorDestinationBuilder.i: Any?
    get() = enterTransition
    set(value) {
        enterTransition = value as (Scope.() -> EnterTransition?)?
    }

@Suppress("UNCHECKED_CAST")
var ComposeNavigatorDestinationBuilder.j: Any?
    get() = exitTransition
    set(value) {
        exitTransition = value as (Scope.() -> ExitTransition?)?
    }

@Suppress("UNCHECKED_CAST")
var ComposeNavigatorDestinationBuilder.k: Any?
    get() = popEnterTransition
    set(value) {
        popEnterTransition = value as (Scope.() -> EnterTransition?)?
    }

@Suppress("UNCHECKED_CAST")
var ComposeNavigatorDestinationBuilder.l: Any?
    get() = popExitTransition
    set(value) {
        popExitTransition = value as (Scope.() -> ExitTransition?)?
    }

@Suppress("UNCHECKED_CAST")
var ComposeNavigatorDestinationBuilder.m: Any?
    get() = sizeTransform
    set(value) {
        sizeTransform = value as (Scope.() -> SizeTransform?)?
    }
