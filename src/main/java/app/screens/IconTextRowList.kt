/*
 * Lays out a list of IconTextRow values as a full-width column. Each row puts its icon at the
 * start and a column of title and subtitle in the rest of the width. When the row has link text,
 * an underlined link sits under them.
 */
package app.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import theme.AppTypography

/** One row of an [IconTextRowList]: [title] over [subtitle] beside [iconRes], and [linkText] that runs [onClick]. */
data class IconTextRow(
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String,
    val linkText: String? = null,
    val onClick: (() -> Unit)? = null,
)

/** [items] one under the other, in list order. */
@Composable
fun IconTextRowList(modifier: Modifier = Modifier, items: List<IconTextRow>) {
    Column(modifier.fillMaxWidth()) {
        // An empty list leaves an empty column, and rows are drawn in list order.
        items.forEach { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The icon has no content description, so accessibility services skip it.
                Image(painterResource(row.iconRes), contentDescription = null)
                // weight(1f) gives the texts the width left after the icon, so long text wraps
                // rather than pushing past the row.
                Column(Modifier.padding(start = 16.dp).weight(1f)) {
                    Text(row.title, color = AppColors.primary, style = AppTypography.subtitle)
                    Text(row.subtitle, color = AppColors.primary, style = AppTypography.body)
                    // The link shows whenever linkText is set, even with no onClick; a tap on it
                    // then does nothing.
                    row.linkText?.let {
                        Text(
                            it,
                            modifier = Modifier.clickable { row.onClick?.invoke() },
                            color = AppColors.primary,
                            textDecoration = TextDecoration.Underline,
                            style = AppTypography.link,
                        )
                    }
                }
            }
        }
    }
}
