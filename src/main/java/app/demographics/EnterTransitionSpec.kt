/*
 * Supplies a 700 ms fade-in as an enter transition for any back stack entry, ignoring the given
 * scope; its type matches the lambdas DestinationResolver takes as defaults.
 */
package app.demographics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(animationSpec = tween(700))
}
