// Stand-in names for AnimatedContent transitions: y.t_2 is AnimatedContentTransitionScope; slideIn
// and slideOut are its slideIntoContainer / slideOutOfContainer with the direction as an int
// (0 left, 1 right, 2 up, 3 down), for the Java helpers a_2.B and a_2.C.
@file:JvmName("Transitions")

package y

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

typealias t_2 = AnimatedContentTransitionScope<*>

private fun direction(towards: Int) = when (towards) {
    1 -> AnimatedContentTransitionScope.SlideDirection.Right
    2 -> AnimatedContentTransitionScope.SlideDirection.Up
    3 -> AnimatedContentTransitionScope.SlideDirection.Down
    else -> AnimatedContentTransitionScope.SlideDirection.Left
}

fun slideIn(scope: AnimatedContentTransitionScope<*>, towards: Int, spec: FiniteAnimationSpec<IntOffset>): EnterTransition =
    scope.slideIntoContainer(direction(towards), spec)

fun slideOut(scope: AnimatedContentTransitionScope<*>, towards: Int, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
    scope.slideOutOfContainer(direction(towards), spec)
