// Stand-in names for animation specs as the app's code builds them (defaults mask last):
// K0_2(duration, delay, easing, defaults) is a tween spec, f_2.h(..) the tween() function.
package z

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

class K0_2<T>(durationMillis: Int, delay: Int, easing: Easing?, defaults: Int) :
    DurationBasedAnimationSpec<T> by TweenSpec(
        if (defaults and 1 != 0) 300 else durationMillis,
        if (defaults and 2 != 0) 0 else delay,
        if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

object f_2 {
    @JvmStatic
    fun <T> h(durationMillis: Int, delay: Int, easing: Easing?, defaults: Int): TweenSpec<T> = tween(
        if (defaults and 1 != 0) 300 else durationMillis,
        if (defaults and 2 != 0) 0 else delay,
        if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}
