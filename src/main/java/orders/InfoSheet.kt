package orders

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.Section
import com.app.tgtg.R

/** The info sheet of a screen's [section] under [title]: what the section is; OK runs [onOk]. */
@Composable
fun InfoSheet(modifier: Modifier, section: Section, title: String, onDismiss: () -> Unit, onOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onOk) { Text(stringResource(R.string.badges_info_ok)) } },
        modifier = modifier,
        title = { Text(title) },
        text = { if (section == Section.BADGES) Text(stringResource(R.string.badges_info)) },
    )
}
