/*
 * Provides two shared Compose building blocks. One is a Material 3 top bar whose navigation slot
 * draws a left arrow as text rather than an icon. The other is an outlined button that lays out a
 * 20 dp icon, an 8 dp gap and a label in one row, with both texts in the app's text styles.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles

/** The screen's top bar: its title, with a back arrow that calls [onBackClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, onBackClick: () -> Unit) {
    // TopAppBar is experimental in Material 3, which is why the function opts in above.
    TopAppBar(
        title = { Text(text = title, style = AppTextStyles.Title) },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Text(text = "\u2190", style = AppTextStyles.Title) }
        },
    )
}

/** An outlined button with an icon before its text. */
@Composable
fun IconTextButton(@DrawableRes iconRes: Int, modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // Centring vertically keeps the 20 dp icon level with the label's text line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon only decorates the label beside it, so it has no description and screen
            // readers read the text alone.
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = text, style = AppTextStyles.Label)
        }
    }
}
