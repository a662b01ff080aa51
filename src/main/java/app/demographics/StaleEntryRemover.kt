/*
 * Cleans up after a navigation transition by sharing the z-index map, keyed by entry id, with its
 * caller. removeStale is a CoroutineScope extension, so it must be called from within a scope.
 */
package app.demographics

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

internal class StaleEntryRemover(
    private val transition: Transition<NavBackStackEntry>,
    private val zIndices: MutableMap<String, Float>,
    private val visibleEntries: State<List<NavBackStackEntry>>,
    private val composeNavigator: ComposeNavigator
) {
    // Once the transition has settled, completes the visible entries and drops the z-indices of all other entries.
    suspend fun CoroutineScope.removeStale() {
        // While the transition is still running, nothing is completed or dropped.
        if (transition.currentState == transition.targetState) {
            visibleEntries.value.forEach { composeNavigator.onTransitionComplete(it) }
            val stale = mutableMapOf<String, Float>()
            // Keys are copied first because removing them while iterating zIndices would throw.
            // For example, {a: 0, b: 1} with target b leaves {b: 1}.
            for ((k, v) in zIndices) if (k != transition.targetState.id) stale[k] = v
            for ((k, _) in stale) zIndices.remove(k)
        }
    }
}
