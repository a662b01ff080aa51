// Stand-in name for animateColorAsState as the app's code calls it, with the composer passed
// by hand: m0_2.a(target, spec, label, composer, changed, defaults).
package app.motion

import W.compose
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object m0_2 {
    @JvmStatic
    fun a(target: Color, spec: AnimationSpec<Color>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Color> {
        lateinit var state: State<Color>
        composer.compose { state = animateColorAsState(target, spec ?: spring(), label) }
        return state
    }
}
