package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors

/** The kit's loading spinner: material3's, in the brand colour. */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    androidx.compose.material3.CircularProgressIndicator(modifier = modifier, color = AppColors.progressColor)
}
