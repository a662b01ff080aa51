// Stand-in name for Compose runtime and UI calls that the app's code makes as
// ComposeFunctions.x(..): each one hands on to the real library function.
package runtime

import W.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

object ComposeFunctions {
    /** LaunchedEffect(key) { block }: restarts block whenever key changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** Modifier.pointerInput(key, handler). */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler) = modifier.pointerInput(key, handler)

    /** dimensionResource(id). */
    @JvmStatic
    fun dimensionResource(id: Int, composer: Composer): Dp {
        var value = Dp.Unspecified
        composer.compose { value = dimensionResource(id) }
        return value
    }
}
