/*
 * Draws a title and one radio row per reason, marking the row equal to dateReason as selected.
 * Tapping a row or its radio sends that reason to clickCallback; the choice changes only when the
 * caller passes a new dateReason.
 */
package reasons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.local.RatingReasons

/** A question with one row per reason; [dateReason] is the one picked, and a tap hands a reason to [clickCallback]. */
@Composable
fun ReasonList(title: String, reasonList: List<RatingReasons>, dateReason: RatingReasons?, clickCallback: (RatingReasons) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title)
        for (reason in reasonList) {
            // The whole row is clickable, so tapping the label works like tapping the radio.
            Row(Modifier.fillMaxWidth().clickable { clickCallback(reason) }, verticalAlignment = Alignment.CenterVertically) {
                // Selection is by equality with dateReason; with null, no row is selected.
                RadioButton(selected = reason == dateReason, onClick = { clickCallback(reason) })
                // reason.text is a string resource read through stringResource.
                Text(stringResource(reason.text))
            }
        }
    }
}
