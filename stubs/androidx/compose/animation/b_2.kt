// Stand-in name for the fade transitions as the app's code calls them (spec, defaults
// mask): c is fadeIn from alpha 0, d is fadeOut to alpha 0.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring

object b_2 {
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        fadeIn(if (defaults and 1 != 0 || animationSpec == null) spring(stiffness = 200f) else animationSpec)

    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(if (defaults and 1 != 0 || animationSpec == null) spring(stiffness = 200f) else animationSpec)
}
