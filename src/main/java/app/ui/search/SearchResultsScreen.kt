/*
 * A full-width box with 8 dp padding holds one close icon button; a tap only runs onDismiss, so
 * the caller does the closing.
 */
package app.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** A close button over the search results' top end; [onDismiss] closes what it sits on. */
@Composable
fun DismissibleContent(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        // TopEnd puts the button on the end side: the right in left-to-right layouts, the left in
        // right-to-left ones.
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
            // The close string is the label screen readers announce.
            Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = AppColors.IconTint)
        }
    }
}
