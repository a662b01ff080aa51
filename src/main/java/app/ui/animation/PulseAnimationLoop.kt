/*
 * Animates a color once from its current value to the highlight color over two seconds, then to
 * the content color over one second.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import app.ui.AppColors

class PulseAnimationLoop(private val animatable: Animatable<Color, AnimationVector4D>) {

    suspend fun run() {
        animatable.animateTo(
            targetValue = AppColors.highlight,
            animationSpec = tween(2_000)
        )
        // This starts only after the first animateTo returns, since each call suspends until its
        // animation ends or is cancelled.
        animatable.animateTo(
            targetValue = AppColors.content,
            animationSpec = tween(1_000)
        )
    }
}
