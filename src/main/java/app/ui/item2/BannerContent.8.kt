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

private fun averageOverallRatingLabel(rating: AverageOverallRating?): String {
    // This only runs when rating is not null, but displayValue may still be null. In that case the
    // label starts with the separator.
    val value = rating?.displayValue ?: ""
    // The maximum of 5.0 goes through the same formatter with one decimal, so both sides share its
    // number style.
    return value + " / " + RatingFormatter.format(5.0, 1)
}

private fun positiveFeedbackReasons(reasons: List<String>?): List<String> {
    // A null list gives an empty list, and order is kept. For example, five reasons give the first
    // three.
    return reasons?.take(3) ?: emptyList()
}

// Counts that are missing or not positive are shown as 1.
@Composable
private fun buildRatingSummary(rating: AverageOverallRating?): String {
    val ratings = rating?.ratingCount?.takeIf { it > 0 } ?: 1
    val months = rating?.monthCount?.takeIf { it > 0 } ?: 1
    return stringResource(2132018222, ratings.toString(), months.toString())
}

@Composable
public fun ItemRatings(
    modifier: Modifier = Modifier,
    item: FlashSalesItem,
) {
    Column(
        modifier = modifier.padding(top = 16.dp, bottom = 10.dp).fillMaxWidth().wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading shows when either section below has data. This matches the conditions of the
        // rating row and the reasons list, so it never appears alone.
        if (item.information.averageOverallRating?.rating != null || item.information.positiveRatingReasons.isNotNullOrEmpty()) {
            Text(
                text = stringResource(2132018227),
                modifier = Modifier.padding(start = 4.dp).wrapContentSize(),
                color = AppColors.textPrimary,
                style = Typography.heading,
            )
        }
        // The divider is drawn only with the rating row, so it never separates the heading from
        // the reasons alone.
        if (item.information.averageOverallRating?.rating != null) {
            Row(
                modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(2131231272),
                    contentDescription = null,
                    modifier = Modifier.width(40.dp).height(40.dp),
                )
                Text(
                    text = averageOverallRatingLabel(item.information.averageOverallRating),
                    modifier = Modifier.padding(start = 4.dp).wrapContentSize(),
                    color = AppColors.textPrimary,
                    style = Typography.ratingValue,
                )
            }
            AppDivider(
                modifier = Modifier.padding(horizontal = 56.dp),
                color = AppColors.divider,
            )
        }
        if (item.information.positiveRatingReasons.isNotNullOrEmpty()) {
            Text(
                text = stringResource(2132018228),
                modifier = Modifier.padding(top = 16.dp).wrapContentSize(),
                color = AppColors.primary,
                style = Typography.heading,
            )
            Column(
                modifier = Modifier.wrapContentSize(),
            ) {
                // Only the first three reasons are matched, and strings outside these six cases
                // render nothing. A list whose first entries are unknown therefore shows fewer
                // than three rows, even when later entries would match.
                positiveFeedbackReasons(item.information.positiveRatingReasons).forEach { reason ->
                    when (reason.uppercase(Locale.getDefault())) {
                        "POSITIVE_FEEDBACK_DELICIOUS_FOOD" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231146,
                                text = stringResource(2132018218),
                            )
                        }
                        "POSITIVE_FEEDBACK_FRIENDLY_STAFF" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231151,
                                text = stringResource(2132018223),
                            )
                        }
                        "POSITIVE_FEEDBACK_GREAT_QUANTITY" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231147,
                                text = stringResource(2132018217),
                            )
                        }
                        "POSITIVE_FEEDBACK_GREAT_VALUE" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231148,
                                text = stringResource(2132018229),
                            )
                        }
                        "POSITIVE_FEEDBACK_GREAT_VARIETY" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231149,
                                text = stringResource(2132018230),
                            )
                        }
                        "POSITIVE_FEEDBACK_QUICK_COLLECTION" -> {
                            PositiveFeedbackItem(
                                iconRes = 2131231150,
                                text = stringResource(2132018226),
                            )
                        }
                    }
                }
            }
            // The count summary belongs to the reasons section, so a rating without reasons shows
            // the score and divider but no summary.
            Text(
                text = buildRatingSummary(item.information.averageOverallRating),
                modifier = Modifier.padding(top = 16.dp, bottom = 10.dp).wrapContentSize(),
                color = AppColors.textSecondary,
                style = Typography.caption,
            )
        }
    }
}

@Composable
public fun PriceTag(
    modifier: Modifier = Modifier,
    type: Int,
    price: Price?,
    isPaid: String?,
    expiryDate: String,
    ratingCount: Boolean = false,
) {
    // CardContent gets this state and can open the dialog; only onDismiss below closes it.
    val showDialog = remember { mutableStateOf(false) }
    // Shared with CardContent. Its use there is not visible from here.
    val counter = remember { mutableIntStateOf(0) }
    // Starts expanded only when type is 9. The remember has no key, so a later change of type
    // keeps the current expanded value.
    val expanded = remember { mutableStateOf(type == 9) }
    // Padding comes after fillMaxWidth, so it insets the card inside the full width. The start,
    // top and end sides share one dimension; the bottom uses another.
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
