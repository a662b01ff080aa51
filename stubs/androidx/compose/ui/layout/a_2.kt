// Stand-in name for Compose ui's Layout(modifier, content, measurePolicy) as the app's
// screens call it with an explicit composer, and (j) Modifier.onGloballyPositioned.
package androidx.compose.ui.layout

import W.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, content: Function2<*, *, *>, measurePolicy: MeasurePolicy, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            Layout(
                content = { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
                modifier = modifier,
                measurePolicy = measurePolicy,
            )
        }
    }

    /** Modifier.onGloballyPositioned(onPositioned). */
    @JvmStatic
    fun j(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier = modifier.onGloballyPositioned(onPositioned)
}
