/*
 * Screen pieces that are compiled, together with the other files carrying the same JvmName, into
 * one Java class named ScreenComponents. They are a back-arrow header, a tappable label and value
 * row, a charity item card, a badge tile, and a list of label and value rows with a show-all
 * button. Each piece only draws and passes taps to the lambdas it is given; none holds state.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponents")

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import app.compose.screens.ArticleHandler
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.item.response.CharityItem
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** A screen's top row: a back arrow that runs [onBack]. */
@Composable
fun Header(modifier: Modifier = Modifier, onBack: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon button gives the arrow a touch target larger than the icon, and the content
        // description gives screen readers the back string.
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = AppColors.IconTint,
            )
        }
    }
}

/** A tappable row with [label] at its start and [value] at its end; a tap runs [onClick]. */
@Composable
fun LabeledRow(modifier: Modifier = Modifier, label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row, not only its text, takes the tap.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = Typography.body, color = AppColors.textPrimary)
        Text(text = value, style = Typography.body, color = AppColors.textSecondary)
    }
}

/**
 * A charity item's card: its name and description; a tap on the card runs [onClick], its two
 * buttons run [onInfo] and [onContinue].
 */
@Composable
fun CharityItemCard(
    modifier: Modifier = Modifier,
    item: CharityItem,
    onClick: () -> Unit,
    onInfo: () -> Unit,
    onContinue: () -> Unit,
) {
    // The card's own click and its two buttons are separate targets, so a tap on a button runs
    // that button's handler and not onClick.
    Column(modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)) {
        // A missing name or description shows as empty text rather than the word null.
        Text(text = item.information.name.orEmpty(), style = Typography.title, color = AppColors.textPrimary)
        Text(text = item.information.description.orEmpty(), style = Typography.body, color = AppColors.textSecondary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onInfo) { Text(text = stringResource(R.string.info), color = AppColors.link) }
            TextButton(onClick = onContinue) { Text(text = stringResource(R.string.continue_button), color = AppColors.link) }
        }
    }
}

/** A badge's tile; a tap hands the badge to [onClick]. */
@Composable
fun BadgeItem(modifier: Modifier = Modifier, badge: Badge, handler: ArticleHandler, onClick: (Any?) -> Unit) {
    // The badge itself is passed to onClick, typed as Any?.
    Column(
        modifier = modifier.clickable { onClick(badge) }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tile shows a star glyph and the badge label string, the same for every badge;
        // nothing is read from the badge to draw it.
        Text(text = "\u2605", style = Typography.title, color = AppColors.primary)
        Text(text = stringResource(R.string.badge), style = Typography.caption, color = AppColors.textSecondary)
    }
}

/**
 * Rows of [labels] beside the matching [values] (a row per label; a missing value shows
 * empty), then a button that runs [onShowAll].
 */
@Composable
fun ListSection(modifier: Modifier = Modifier, labels: List<*>, values: List<*>, onShowAll: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Rows follow the labels: values past the last label are never shown, and a label with no
        // value at its index gets empty text. For example, 3 labels and 2 values give three rows,
        // the last with an empty value.
        labels.forEachIndexed { index, label ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = label?.toString().orEmpty(), style = Typography.body, color = AppColors.textPrimary)
                Text(
                    text = values.getOrNull(index)?.toString().orEmpty(),
                    style = Typography.body,
                    color = AppColors.textSecondary,
                )
            }
        }
        // Unlike ListsContent, this button is always shown, even when the list is empty or short.
        TextButton(onClick = onShowAll, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(text = stringResource(R.string.show_all), color = AppColors.link)
        }
    }
}
