/*
 * Turns the profile's error state into one centred message, and shows nothing when there is no
 * error.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.local.GenericErrors

/** The profile's error message: offline, or that something went wrong; nothing without an error. */
@Composable
fun GenericErrorsView(errorsState: GenericErrors?) {
    // A null state returns before any Text is emitted, so the page keeps no empty slot.
    val errors = errorsState ?: return
    // Only Offline gets the internet message; any other value, such as Generic, gets the generic
    // one.
    val message = if (errors == GenericErrors.Offline) R.string.error_internet else R.string.common_something_went_wrong
    Text(
        text = stringResource(message),
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        textAlign = TextAlign.Center,
    )
}
