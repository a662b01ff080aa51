package app.ui.voucher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.invitation.Margins
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * The payment method sheet's grid: the saved methods first, then the available ones, each by its
 * card or payment type; a tap hands the method to [selectedMethod] and closes the sheet.
 */
@Composable
fun ReasonsGrid(
    density: Density,
    margins: Margins,
    savedMethods: List<PaymentMethods>,
    onDismiss: () -> Unit,
    selectedMethod: (PaymentMethods) -> Unit,
    availableMethods: List<PaymentMethods>,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(margins.start, margins.top, margins.end, margins.bottom),
    ) {
        items(savedMethods + availableMethods) { method ->
            Text(
                method.cardIdentifier ?: method.paymentType?.name ?: "",
                modifier = Modifier.clickable {
                    selectedMethod(method)
                    onDismiss()
                }.padding(12.dp),
                color = AppColors.primaryText,
                style = Typography.body,
            )
        }
    }
}
