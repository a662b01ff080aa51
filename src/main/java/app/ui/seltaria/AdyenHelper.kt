package app.ui.seltaria

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The expand arrow's click (the name is the one [ExpandArrowModifier] calls it by): flips
 * [expanded] and turns the arrow on [scope] to match, then hands the state to [onAnimated].
 * [angle] is the arrow's angle when the modifier was composed.
 */
class AdyenHelper(
    val angle: Float,
    val expanded: MutableState<Boolean>,
    val scope: CoroutineScope,
    val rotation: z.e_2,
    val onAnimated: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        scope.launch { AnimateArrowRotationWithCallback(scope, rotation, expanded, onAnimated) }
    }
}
