package app.ui.rating

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.AppColors

/** A rating out of five as stars: [rating] filled, the rest empty. */
@Composable
fun RatingBar(rating: Int) {
    Row {
        (1..5).forEach { star ->
            Text(if (star <= rating) "\u2605" else "\u2606", color = AppColors.accent)
        }
    }
}
