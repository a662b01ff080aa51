/*
 * Builds two stateless composable blocks whose data and actions all come in as parameters: a
 * tappable see-more row and a filter panel with reset and apply buttons. Neither keeps state of
 * its own. The panel reads state.pendingFilter only when apply is pressed, so onApply gets the
 * value current at tap time, not at composition.
 */
package app.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import filters.FilterState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** Content blocks of the composed screens. */
object ComposeContentUtils {

    /** A section entry that opens more: its title and an arrow; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun Section(modifier: Modifier = Modifier, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded area, margins included, takes the
        // tap. fillMaxWidth comes first so the row spans the parent.
        Row(
            modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween puts the title at the start and the arrow at the end. The title is
            // always the see_more string, since the section takes no text of its own.
            Text(text = stringResource(R.string.see_more), style = Typography.sectionTitle, color = AppColors.textPrimary)
            // With no content description, accessibility services read only the title. The
            // AutoMirrored arrow flips in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.IconTint,
            )
        }
    }

    /**
     * The filter panel of [state]: a button that runs [onReset], and one that hands the filter
     * being edited to [onApply].
     */
    @JvmStatic
    @Composable
    fun FilterContent(modifier: Modifier = Modifier, state: FilterState, onReset: () -> Unit, onApply: (Any?) -> Unit) {
        Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.filters), style = Typography.title, color = AppColors.textPrimary)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onReset) { Text(text = stringResource(R.string.reset), color = AppColors.link) }
                // The lambda reads pendingFilter when tapped, so a filter edited after composition
                // is what reaches onApply.
                TextButton(onClick = { onApply(state.pendingFilter) }) { Text(text = stringResource(R.string.apply), color = AppColors.link) }
            }
        }
    }
}
