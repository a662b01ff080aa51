/*
 * Lays out the given dates as tappable labels spaced evenly across the full width. The caller owns
 * the selection: a tap only reports the tapped index through onDateSelected, and the highlight
 * follows whatever selectedIndex is passed back on the next composition.
 */
package charity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import app.ui.item2.SpacerBox
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The schedule's dates in a row, the one at [selectedIndex] marked with a dot; a tap on a date selects it. */
@Composable
fun DateSelectionDotView(
    modifier: Modifier = Modifier,
    dates: List<Date>,
    selectedDate: Date,
    selectedIndex: Int,
    onDateSelected: (Int) -> Unit,
) {
    // The pattern gives the abbreviated weekday and the day of the month in the device locale,
    // e.g. "Mon 5" in English. The formatter is made anew on each recomposition.
    val formatter = SimpleDateFormat("EEE d", Locale.getDefault())
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        dates.forEachIndexed { index, date ->
            Column(
                modifier = Modifier.clickable { onDateSelected(index) }.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The selection is matched by position only, so an index outside dates highlights
                // no label.
                Text(
                    text = formatter.format(date),
                    style = Typography.labelStyle,
                    color = if (index == selectedIndex) AppColors.Primary else AppColors.TextSecondary,
                )
                // The selected column gets the SpacerBox under its label; every other column gets
                // a blank 12dp Spacer in its place.
                if (index == selectedIndex) SpacerBox(Modifier.padding(top = 4.dp)) else Spacer(Modifier.size(12.dp))
            }
        }
    }
}
