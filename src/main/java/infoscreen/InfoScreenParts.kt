package infoscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.getStringRes
import app.ui.AppColors
import com.app.tgtg.R
import theme.AppTypography

/** The card shown when a section has nothing to list: the section's first title and text. */
@Composable
fun SectionSummary(viewModel: ProductListViewModel, section: InfoSection?) {
    val shown = viewModel.selectedSection ?: section
    Column(modifier = Modifier.padding(16.dp)) {
        shown?.titleRes?.firstOrNull()?.let {
            Text(text = getStringRes(it), color = AppColors.textPrimary, style = AppTypography.subtitle)
        }
        shown?.textRes?.firstOrNull()?.let {
            Text(text = getStringRes(it), modifier = Modifier.padding(top = 8.dp), color = AppColors.textSecondary, style = AppTypography.body)
        }
    }
}

/** The label of the info screen's start button. */
@Composable
fun StartButtonLabel() {
    Text(text = getStringRes(R.string.pc_start), color = AppColors.surface, style = AppTypography.button)
}
