@file:JvmMultifileClass
@file:JvmName("Dialogs")

package dialogs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The navigation host of typed routes, as Java calls it: the graph [builder] registers, opened
 * on [startDestination]. Options left null take the host's own.
 */
@Composable
fun TabBar(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier? = null,
    contentAlignment: Alignment? = null,
    route: KClass<*>? = null,
    typeMap: Map<KType, NavType<*>>? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    if (enterTransition == null || exitTransition == null) {
        NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart,
            route, typeMap ?: emptyMap(), sizeTransform = sizeTransform, builder = builder)
    } else {
        NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart,
            route, typeMap ?: emptyMap(), enterTransition = enterTransition, exitTransition = exitTransition,
            popEnterTransition = popEnterTransition ?: enterTransition,
            popExitTransition = popExitTransition ?: exitTransition,
            sizeTransform = sizeTransform, builder = builder)
    }
}
