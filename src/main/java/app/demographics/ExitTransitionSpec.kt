/*
 * Supplies a 700 ms fade-out as an exit transition for any back stack entry, ignoring the given
 * scope; its type matches the lambdas DestinationResolver takes as defaults.
 */
package app.demographics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object ExitTransitionSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(animationSpec = tween(700))
}
