package app.demographics

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Moves the seekable transition to the back stack entry. If it is already the current state,
// any partial seek is animated back to the start instead.
suspend fun CoroutineScope.navigationSyncCoroutine(
    transitionState: SeekableTransitionState<NavBackStackEntry>,
    backStackEntry: NavBackStackEntry,
    transition: Transition<NavBackStackEntry>
) {
    if (transitionState.currentState != backStackEntry) {
        transitionState.animateTo(backStackEntry)
    } else {
        // Nanoseconds to milliseconds: a 700_000_000 ns transition gives 700 ms.
        val durationMs = transition.totalDurationNanos / 1_000_000L
        // The return time scales with how far the seek got: fraction 0.5 of 700 ms takes 350 ms.
        // Each frame launches a seek to the new fraction.
        animate(
            transitionState.fraction,
            0f,
            animationSpec = tween((transitionState.fraction * durationMs).toInt())
        ) { value, _ ->
            launch { transitionState.seekTo(value, backStackEntry) }
        }
    }
}
