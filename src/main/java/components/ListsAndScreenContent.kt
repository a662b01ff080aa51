@file:JvmMultifileClass
@file:JvmName("ScreenComponents")

package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.ScreenData
import com.app.tgtg.R

/** Screen parts that the restart blocks of ArgsLambda and ScreenLambda call. */

/** Rows shown before the list is expanded. */
private const val COLLAPSED_ROWS = 3

/**
 * Rows of [labels] with their [values] beside them; unless [expanded], only the first rows show,
 * with a button that calls [onShowAll].
 */
@Composable
fun ListsContent(labels: List<*>, values: List<*>, expanded: Boolean, onShowAll: () -> Unit) {
    val rows = if (expanded) labels.size else minOf(labels.size, COLLAPSED_ROWS)
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (index in 0 until rows) {
            Row(Modifier.fillMaxWidth()) {
                Text(labels[index].toString(), Modifier.weight(1f))
                Text(values.getOrNull(index)?.toString() ?: "")
            }
        }
        if (rows < labels.size) {
            TextButton(onClick = onShowAll) { Text(stringResource(R.string.show_all)) }
        }
    }
}

/** A screen with a back button, the title and the message of [data]. */
@Composable
fun ScreenContent(data: ScreenData, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(data.title, fontWeight = FontWeight.Bold)
        Text(data.message)
    }
}
