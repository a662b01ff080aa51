/*
 * Holds the four navigation animations as lambdas that a navigation destination can take directly.
 * Forward moves slide toward the layout's start and back moves toward its end, all over the same
 * tween.
 */
package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/** The shared page transitions: new pages slide in from the end, going back slides them out. */
object NavTransitions {
    /**
     * Length in milliseconds of every slide here.
     */
    private const val DURATION = 300

    @JvmField
    val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION))
    }

    @JvmField
    val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION))
    }

    /**
     * Pop transitions use End so that going back reverses the forward slide.
     */
    @JvmField
    val popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION))
    }

    @JvmField
    val popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION))
    }
}
