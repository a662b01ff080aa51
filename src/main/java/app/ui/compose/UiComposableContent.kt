package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import clusters.ClusterEvent
import screens.composeWith

/**
 * Row content of a lazy list (item scope, index, composer, changed); [kind] selects the list.
 * 2: the topics of a help cluster ([target]), one text row per entry.
 */
class UiComposableContent(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            2 -> {
                val entry = (target as ClusterEvent).entries[index as Int]
                composeWith(composer) { Text(entry, Modifier.fillMaxWidth().padding(16.dp)) }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
