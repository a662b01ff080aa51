/*
 * Shows the item question screen. destinationScreen wraps QuestionScreen in a composable lambda
 * and runs it with the composer it was handed. QuestionScreen reads the typed answer from
 * DestinationViewModel's StateFlow and writes each edit back through setAnswer.
 */
package destinationui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import destination.DestinationViewModel

/** The item question destination, called with an explicit composer. */
object DestinationScreens {
    /**
     * The question screen: the user types an answer and sends it ([onNavigate] goes on to the
     * thanks destination) or leaves with [onBack]. [changed] is the caller's compose flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun destinationScreen(
        viewModel: DestinationViewModel,
        onNavigate: () -> Unit,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // The cast works because a composable lambda also takes a Composer and an Int of change
        // flags; 0 is passed here, so the caller's changed value does not reach the content.
        val content: @Composable () -> Unit = { QuestionScreen(viewModel, onNavigate, onBack) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun QuestionScreen(viewModel: DestinationViewModel, onNavigate: () -> Unit, onBack: () -> Unit) {
    // collectAsState recomposes the screen on each new answer, so the text field and the Send
    // button's enabled state both follow setAnswer.
    val answer by viewModel.answer.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.tell_us_about_item))
        OutlinedTextField(value = answer, onValueChange = viewModel::setAnswer, modifier = Modifier.fillMaxWidth())
        // Send stays disabled while the answer is empty or only whitespace; for example, "  "
        // keeps it off. onNavigate gets no argument, so the answer stays in the view model.
        Button(onClick = onNavigate, enabled = answer.isNotBlank()) { Text(stringResource(R.string.send)) }
    }
}
