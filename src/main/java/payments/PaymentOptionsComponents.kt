/*
 * Draws one saved card as a tappable rounded box in a list. The caller owns the selection and
 * passes in isSelected and onClick, so the item keeps no state of its own.
 */
package payments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.model.remote.payment.SavedPaymentMethod

/** One saved card: its provider and card identifier; a selected card is outlined. */
@Composable
fun PaymentMethodItem(payment: SavedPaymentMethod, isSelected: Boolean, onClick: () -> Unit) {
    // Background and border share this one shape, so both follow the same 8dp corners.
    val shape = RoundedCornerShape(8.dp)
    // Order matters: the 4dp padding before background leaves a gap outside the card, and the 16dp
    // padding after clickable means taps on the padding reach onClick too.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(AppColors.sectionBackground, shape)
            .border(if (isSelected) 2.dp else 1.dp, if (isSelected) AppColors.brandGreen else AppColors.dividerColor, shape)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        // A null provider shows as empty text instead of "null".
        Text(payment.paymentProvider?.toString().orEmpty(), style = Typography.labelLarge, color = AppColors.secondaryText)
        Text(payment.cardIdentifier.orEmpty(), style = Typography.buttonLabel)
    }
}
