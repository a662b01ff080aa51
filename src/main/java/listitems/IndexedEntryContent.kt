package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import profilemenu.ProfileMenuEntry
import profilemenu.ProfileMenuState

/**
 * The row content of a lazy list at an index, picked by [kind]; kind 2 is a profile menu row:
 * its title, and a tap hands its event to the menu [state].
 */
class IndexedEntryContent(
    private val entries: List<*>,
    private val kind: Int,
    private val state: Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val entry = entries[index] as ProfileMenuEntry
        val menu = state as ProfileMenuState
        Text(
            text = entry.title,
            modifier = Modifier.fillMaxWidth().clickable { menu.onEvent(entry.event) }.padding(16.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (content as (LazyItemScope, Int, Composer, Int) -> Unit).invoke(scope, index, composer, changed)
}
