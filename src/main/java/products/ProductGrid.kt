/*
 * Renders each item's toString as one line of text in a plain column. Every item is composed at
 * once, with no lazy loading.
 */
package products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import theme.AppTypography

/** The products of a list, one line each. */
@Composable
fun ProductGrid(modifier: Modifier = Modifier, items: List<Any>) {
    // The caller's modifier is applied first, then the 16dp padding. The 8dp spacing goes only
    // between lines.
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { Text(text = it.toString(), color = AppColors.textPrimary, style = AppTypography.body) }
    }
}
