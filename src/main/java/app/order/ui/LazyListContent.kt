package app.order.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import W.compose

/**
 * The item content of a lazy list (kind 1: a plain clickable row): called with the item scope, the
 * index, the composer and the changed flags, it shows [items] at the index and hands a click on it
 * to [onItemClick].
 */
class LazyListContent(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
) : Function4<Any?, Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? {
        val item = items[index as Int]
        composer.compose { ItemRow(item, onItemClick) }
        return Unit
    }
}

@Composable
private fun ItemRow(item: Any?, onItemClick: (Any?) -> Unit) {
    Text(
        text = item.toString(),
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
    )
}
