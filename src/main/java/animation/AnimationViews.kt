package animation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import W.compose
import clickable.ClickableLayer

/** Animations with tappable layers, for callers that hand in the composer. */
object AnimationViews {

    /**
     * Shows the animation [assetName] with its [layers] tappable; [mask] bit 1 means no
     * [modifier]. The animation's art is not shipped, so each layer is shown by its name.
     */
    @JvmStatic
    fun clickableAnimation(modifier: Modifier?, assetName: String, layers: List<ClickableLayer?>, repeat: Int, composer: Composer, changed: Int, mask: Int) {
        val shown = if (mask and 1 != 0 || modifier == null) Modifier else modifier
        composer.compose { ClickableLayers(shown, layers.filterNotNull()) }
    }

    @Composable
    private fun ClickableLayers(modifier: Modifier, layers: List<ClickableLayer>) {
        Row(modifier = modifier.fillMaxWidth()) {
            layers.forEach { layer ->
                Text(text = layer.layerName, modifier = Modifier.weight(1f).clickable { layer.onClick.invoke() }.padding(8.dp))
            }
        }
    }
}
