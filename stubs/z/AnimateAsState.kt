// Stand-in name for animateDpAsState as the app's code calls it, with the composer passed by
// hand: j_2.a(targetDp, spec, label, composer, changed, defaults).
package z

import W.compose
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmStatic
    fun a(target: Float, spec: AnimationSpec<Dp>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Dp> {
        lateinit var state: State<Dp>
        composer.compose { state = animateDpAsState(target.dp, spec ?: spring(visibilityThreshold = Dp.VisibilityThreshold), label) }
        return state
    }
}
