/*
 * Shows a link in a dialog with one confirm button. Dismissing the dialog and pressing the button
 * both run onClick; only the button also opens the address, and with an empty url it just runs
 * onClick.
 */
package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** A sheet that offers the page at [url] under [title]; opening it or closing runs [onClick]. */
@Composable
fun WebLinkSheet(modifier: Modifier, title: String, url: String, onClick: () -> Unit) {
    // Read here during composition, because a composition local cannot be read inside the click
    // lambda that later opens the link.
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(onClick = {
                onClick()
                if (url.isNotEmpty()) uriHandler.openUri(url)
            }) { Text(stringResource(R.string.badges_info_open)) }
        },
        modifier = modifier,
        title = { Text(title) },
        text = { Text(url) },
    )
}
