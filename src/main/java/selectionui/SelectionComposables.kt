package selectionui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Selection list content called with an explicit composer. */
object SelectionComposables {
    /** One entry showing [number]; a tap runs [onSelect]. [changed] is the caller's compose flags. */
    @Suppress("UNCHECKED_CAST")
    fun entryItem(number: Int, changed: Int, composer: Composer, onSelect: () -> Unit) {
        val content: @Composable () -> Unit = { EntryItem(number, onSelect) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun EntryItem(number: Int, onSelect: () -> Unit) {
    Text(number.toString(), Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(16.dp))
}
