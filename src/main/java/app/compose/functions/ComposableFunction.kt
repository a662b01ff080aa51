package app.compose.functions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** The content of an animated-visibility block, as an object: the profile's cards. */
interface ComposableFunction {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope)
}
