/*
 * Resolves the enter or exit transition for a navigation AnimatedContent, with resolvesExit fixed
 * per instance to pick the direction. Either the navigator's isPop flag or an active predictive
 * back gesture switches to the pop variants and the popTransition fallback. The lookup walks the
 * destination's hierarchy, starting with the destination itself and then its parent graphs. The
 * first transition any of them declares wins; the constructor lambdas are used only when none
 * declares one.
 */
package app.demographics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy

// Picks the first transition declared along the destination's hierarchy, falling back to the given default.
internal class DestinationResolver(
    private val navigator: ComposeNavigator,
    private val popTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val transition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val inPredictiveBack: State<Boolean>,
    private val resolvesExit: Boolean
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    /**
     * Both directions go through this single invoke, so the same class can be passed as either the
     * enter or the exit lambda.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        if (resolvesExit) resolveExit(scope) else resolveEnter(scope)

    private fun resolveEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Enter uses the target entry, the one being shown; a destination that is not a
        // ComposeNavigator.Destination makes this cast throw.
        val destination = scope.targetState.destination as ComposeNavigator.Destination
        // Either flag alone is enough to choose pop transitions.
        val popping = navigator.isPop.value || inPredictiveBack.value
        return if (!popping) {
            // hierarchy is a lazy sequence, so firstOrNull stops at the nearest non-null result
            // and outer graphs are not asked. For example, a destination with no enterTransition
            // inside a nested graph that declares one gets the graph's transition.
            destination.hierarchy
                .mapNotNull { dest -> when (dest) { is ComposeNavigator.Destination -> dest.enterTransition?.invoke(scope); is ComposeNavigator.NestedDestination -> dest.enterTransition?.invoke(scope); else -> null } }
                .firstOrNull() ?: transition(scope) as EnterTransition?
        } else {
            destination.hierarchy
                .mapNotNull { dest -> when (dest) { is ComposeNavigator.Destination -> dest.popEnterTransition?.invoke(scope); is ComposeNavigator.NestedDestination -> dest.popEnterTransition?.invoke(scope); else -> null } }
                .firstOrNull() ?: popTransition(scope) as EnterTransition?
        }
    }

    private fun resolveExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Exit uses the initial entry, the one being left, so its own exit transitions apply
        // rather than those of the target.
        val destination = scope.initialState.destination as ComposeNavigator.Destination
        val popping = navigator.isPop.value || inPredictiveBack.value
        return if (!popping) {
            destination.hierarchy
                .mapNotNull { dest -> when (dest) { is ComposeNavigator.Destination -> dest.exitTransition?.invoke(scope); is ComposeNavigator.NestedDestination -> dest.exitTransition?.invoke(scope); else -> null } }
                .firstOrNull() ?: transition(scope) as ExitTransition?
        } else {
            destination.hierarchy
                .mapNotNull { dest -> when (dest) { is ComposeNavigator.Destination -> dest.popExitTransition?.invoke(scope); is ComposeNavigator.NestedDestination -> dest.popExitTransition?.invoke(scope); else -> null } }
                .firstOrNull() ?: popTransition(scope) as ExitTransition?
        }
    }
}
