/*
 * Renders one order as a clickable summary card. The order's state picks a border colour, an
 * optional status badge and a formatted subtitle, which are then used in one layout pass: a
 * circular logo with the badge at its corner, the store name with the subtitle below it, and a
 * fixed trailing icon drawn over the card's right end. Tapping anywhere on the card calls onClick.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import app.support.ItemNavigator
import app.ui.AppColors
import app.ui.Typography
import app.common.DateUtils2

@Composable
fun OrderStatusSection(
    modifier: Modifier = Modifier,
    order: Order,
    onClick: () -> Unit = {}
) {
    // These defaults apply to any state that reaches the empty else branch: a neutral border, no
    // badge and no subtitle, so only the store name shows.
    var statusIcon: Int? = null
    var storeColor: Color = AppColors.neutral
    var subtitle: String? = null
    when (order.state) {
        OrderState.ACTIVE, OrderState.COLLECTION_OFFERED, OrderState.COLLECTION_DELEGATED -> {
            val pickupInterval: PickupInterval? = order.pickupInterval
            val time = DateUtils2.formatPickupDay(LocalContext.current, pickupInterval?.intervalStart)
            // The format receives the pickup day, the start time and the end time, in that order.
            subtitle = String.format(
                stringResource(R.string.order_avail_pickup_time_format),
                time,
                DateUtils2.formatTime(LocalContext.current, order.pickupInterval?.intervalStart),
                DateUtils2.formatTime(LocalContext.current, order.pickupInterval!!.intervalEnd)
            )
        }

        // SHIPPED and DELIVERED produce the same text from the same resource and the purchase
        // time. One formats through String.format and the other through stringResource format
        // arguments.
        OrderState.SHIPPED -> {
            subtitle = String.format(
                stringResource(R.string.order_avail_deliver_time_format),
                DateUtils2.formatDate(LocalContext.current, order.timeOfPurchase)
            )
        }

        OrderState.DELIVERED -> {
            subtitle = stringResource(
                R.string.order_avail_deliver_time_format,
                DateUtils2.formatDate(LocalContext.current, order.timeOfPurchase)
            )
        }

        // REDEEMED is the only state that uses the success colour. Every other state that sets a
        // badge uses warning or error.
        OrderState.REDEEMED -> {
            storeColor = AppColors.success
            statusIcon = R.drawable.ic_order_item_redeemed
            subtitle = String.format(
                stringResource(R.string.order_item_redeemed_time_format),
                DateUtils2.formatDate(LocalContext.current, order.timeOfPurchase)
            )
        }

        OrderState.REFUNDED, OrderState.AUTO_REFUNDED -> {
            storeColor = AppColors.warning
            statusIcon = R.drawable.ic_order_item_refunded
            subtitle = String.format(
                stringResource(R.string.order_item_refunded_time_format),
                DateUtils2.formatDate(LocalContext.current, order.timeOfPurchase)
            )
        }

        OrderState.CANCELLED, OrderState.REFUNDED_OR_CANCELLED -> {
            storeColor = AppColors.error
            statusIcon = R.drawable.ic_cancel
            subtitle = String.format(
                stringResource(R.string.order_item_cancelled_time_format),
                DateUtils2.formatDate(LocalContext.current, order.timeOfPurchase)
            )
        }

        // UNREDEEMED and NOT_COLLECTED show a fixed message with no date.
        OrderState.UNREDEEMED -> {
            storeColor = AppColors.warning
            statusIcon = R.drawable.ic_order_item_not_redeemed
            subtitle = stringResource(R.string.order_item_not_redeemed)
        }

        OrderState.NOT_COLLECTED -> {
            storeColor = AppColors.warning
            statusIcon = R.drawable.ic_order_item_not_delivered
            subtitle = stringResource(R.string.order_item_not_delivered)
        }

        else -> {

        }
    }
    // Padding is applied to the caller's modifier on the outer Box, so the card and the trailing
    // icon are both inset by 16dp on each side.
    val modifier2 = modifier.padding(horizontal = 16.dp)
    val colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)

    // The item logo URL is preferred over the store logo URL. When both are absent, the URL passed
    // on is null.
    val intentUrl = order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl
    // CenterEnd alignment places the later Image at the right edge, centred vertically. Because it
    // is declared after the Card, it is drawn on top of it.
    Box(
        modifier = modifier2,
        contentAlignment = Alignment.CenterEnd
    ) {
        // The card fills the width and is clickable as a whole. RoundedCornerShape(0) gives it
        // square corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            shape = RoundedCornerShape(0),
            colors = colors
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // BottomEnd alignment puts the status badge at the lower-right corner of the 48dp
                // logo circle, whose border takes the state colour.
                Box(
                    contentAlignment = Alignment.BottomEnd,
                    content = {
                        ItemNavigator.renderIconTitle(
                            intentUrl,
                            null,
                            Modifier
                                .clip(CircleShape)
                                .size(48.dp)
                                .border(1.dp, storeColor, CircleShape)
                                .background(AppColors.neutral),
                            painterResource(R.drawable.ic_deal_store_default_logo),
                            null,
                            null,
                            ContentScale.Crop,
                            null
                        )

                        statusIcon?.let {

                            // The badge is decorative, so it has no content description.
                            Image(painter = painterResource(it), contentDescription = null)
                        }
                    }
                )

                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A missing store name is shown as an empty string instead of skipping the
                    // Text.
                    Text(
                        text = order.storeNameAndBranch ?: "",
                        color = AppColors.textPrimary,
                        style = Typography.title
                    )
                    // When no subtitle is set, the second line is left out entirely, so no 6dp
                    // padding is added.
                    subtitle?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(vertical = 6.dp),
                            color = AppColors.textPrimary,
                            style = Typography.subtitle
                        )
                    }
                }
            }
        }

        // This icon is drawn for every order state, 30dp in size and tinted with the primary text
        // colour.
        Image(
            modifier = Modifier.size(30.dp),
            painter = painterResource(R.drawable.ic_order_completed),
            alignment = Alignment.CenterEnd,
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.textPrimary)
        )
    }
}
