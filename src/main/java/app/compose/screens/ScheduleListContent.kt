/*
 * Shows a charity schedule's week as one scrolling column: each day with pickups gets a title,
 * then each pickup's name, time range and address. Any state other than Success, or a Success
 * whose days all lack pickups, shows the empty message instead.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import app.ui.item2.EmptyProductContent
import charity.SearchInputHost
import charity.Success

/** The week's pickups of a charity schedule, day by day; the empty message while there are none. */
@Composable
fun ScreenListContent(uiState: SearchInputHost) {
    // Days with null or empty collections are dropped here, so the later `!!` cannot throw and no
    // day title appears without pickups under it.
    val days = (uiState as? Success)?.days.orEmpty().filter { !it.collections.isNullOrEmpty() }
    if (days.isEmpty()) return EmptyProductContent(Modifier.fillMaxSize())
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        days.forEach { day ->
            Text(day.day.name, style = Typography.titleStyle, color = AppColors.TextPrimary)
            day.collections!!.forEach {
                Column(Modifier.padding(vertical = 8.dp)) {
                    Text(it.name, style = Typography.emphasis, color = AppColors.TextPrimary)
                    // Times are joined as given, with no formatting.
                    Text("${it.startTime} - ${it.endTime}", style = Typography.bodyStyle, color = AppColors.TextSecondary)
                    Text(it.address, style = Typography.bodyStyle, color = AppColors.TextSecondary)
                }
            }
        }
    }
}
