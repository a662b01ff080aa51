/*
 * Shared Compose building blocks: a save button that wraps the app's primary button with the save
 * label, and a products header line in the title style.
 */
package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.getStringRes
import app.ui.AppColors
import com.app.tgtg.R
import textui.TextComposables
import theme.AppTypography

object CommonComposables {
    /** The primary button that saves a screen's choice. */
    @Composable
    fun SaveButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
        // The enabled flag is passed on unchanged, so the caller decides when saving is allowed.
        TextComposables.PrimaryButton(modifier = modifier, text = getStringRes(R.string.pc_save), onClick = onClick, enabled = enabled)
    }

    /** The title line above a list of products. */
    @Composable
    fun ScreenHeader(modifier: Modifier = Modifier) {
        // The padding is applied after the caller's modifier, so it adds to any padding the caller
        // set.
        Text(
            text = getStringRes(R.string.pc_products_header),
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.textPrimary,
            style = AppTypography.title
        )
    }
}
