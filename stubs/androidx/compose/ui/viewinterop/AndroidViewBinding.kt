// Stand-in for AndroidViewBinding of Compose's ui-viewbinding, which the registry does not serve:
// it hosts a view binding in Compose through the served AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Inflates the binding once with [factory] into a frame that Compose lays out, and runs [update]
 * on it after inflation and whenever state that [update] reads changes.
 */
@Composable
fun <T : Any> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val frame = FrameLayout(context)
            frame.tag = factory(LayoutInflater.from(context), frame, true)
            frame
        },
        modifier = modifier,
        update = { frame ->
            @Suppress("UNCHECKED_CAST")
            (frame.tag as T).update()
        },
    )
}
