/*
 * Draws a padded, rounded card in the primary colour whose body is drawn by CardContent, and shows
 * a DetailsDialog while a shared flag is true. Three remembered states are created here and handed
 * to CardContent. Besides the dialog's dismiss callback, only CardContent receives the dialog
 * flag, so whether the dialog opens depends on it. The nullable price and isPaid values are passed
 * to the dialog unchanged.
 */
package app.ui.item2

import T.T2_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.CardContent
import app.common.RatingFormatter
import app.referral.HowItWorksContent
import app.referral.ReferralTopBar
import app.ui.AppColors
import app.ui.Typography
import app.ui.components.AppDivider
import app.ui.components.isNotNullOrEmpty
import app.ui.dialog.DetailsDialog
import app.ui.feedback.PositiveFeedbackItem
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.payment.Price
import java.util.Locale

@Composable
public fun PriceTag(
    modifier: Modifier = Modifier,
    type: Int,
    price: Price?,
    isPaid: String?,
    expiryDate: String,
    ratingCount: Boolean = false,
) {
    // Checked below to decide whether DetailsDialog is composed. remember keeps it across
    // recompositions, and the dialog's onDismiss sets it back to false.
    val showDialog = remember { mutableStateOf(false) }
    // Integer state created here and passed only to CardContent; this function never reads it.
    val counter = remember { mutableIntStateOf(0) }
    // Evaluated once, so expanded starts true only when type is 9. Because remember has no key, a
    // later change of type does not reset it.
    val expanded = remember { mutableStateOf(type == 9) }
    // The bottom padding uses a different dimension resource from the other three sides.
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight().padding(
            start = dimensionResource(2131166122),
            top = dimensionResource(2131166122),
            end = dimensionResource(2131166122),
            bottom = dimensionResource(2131166127),
        ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.primary),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        CardContent(modifier, counter, type, showDialog, expanded)
    }
    // The dialog is composed beside the Card, not inside it, and exists only while the flag is
    // true.
    if (showDialog.value) {
        DetailsDialog(
            price = price,
            expiryDate = expiryDate,
            ratingCount = ratingCount,
            isPaid = isPaid,
            onDismiss = { showDialog.value = false },
        )
    }
}
