package app.ui.item2

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import app.ui.AppColors
import design.ButtonVariant
import app.ui.TextSize
import app.ui.TextWeight
import app.ui.Typography
import app.ui.components2.OrderCard
import app.ui.voucher.ReasonsGrid
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import java.lang.reflect.InvocationTargetException
import kotlin.math.max

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodSheet(
    sheetState: SheetState,
    savedMethods: List<PaymentMethod>,
    availableMethods: List<PaymentMethod>,
    selectedMethod: (PaymentMethod) -> Unit,
    onDismiss: () -> Unit,
    margins: Margins
) {
    // Read outside the sheet content and passed to the grid explicitly.
    val density = LocalDensity.current

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.sheetBackground,
    ) {
        ReasonsGrid(
            density = density,
            margins = margins,
            savedMethods = savedMethods,
            onDismiss = onDismiss,
            selectedMethod = { selectedMethod(it) },
            availableMethods = availableMethods,
        )
    }
}
