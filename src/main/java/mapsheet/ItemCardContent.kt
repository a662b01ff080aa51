/*
 * Builds an item card as a composable lambda that must run inside a Column: a cropped cover image,
 * a text column, a tag chip slot and a price label drawn over the bottom end. A click anywhere on
 * the card passes the same item to onItemClick. The text column shows the title, then either the
 * pickup end or a pickup line worked out from the item's state and interval, then a rating badge
 * when a rating exists. showPickupEnd decides both which pickup line is shown and which constant
 * goes to the price label.
 */
package mapsheet

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import app.ui.item2.BannerContent
import app.common.ContextColors
import app.common.DateUtils2
import app.common.DimensionUtils
import app.common.ViewExtensions
import velraTix.formatPrice
import images.rememberCoverPainter
import input.ClickOptions
import itemtext.ItemTitle
import modifiers.clickableWith
import pickup.PickupTimeText
import rating.RatingBadge

/**
 * Returns a lambda rather than drawing directly, so nothing is composed until the caller invokes
 * it in a ColumnScope. shadowElevation is passed straight to alpha, so it sets the opacity of
 * everything after the background.
 */
fun ItemCardContent(
    shadowElevation: Float,
    onItemClick: (BasicItem) -> Unit,
    item: BasicItem,
    context: Context,
    showPickupEnd: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorsHolder.cardBackground, RectangleShape)
            .alpha(shadowElevation)
            .clickableWith(ClickOptions.DEFAULT) { onItemClick(item) }
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum height, so the image's
        // fillMaxHeight stretches to match the text column instead of taking an unbounded height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Image(
                painter = rememberCoverPainter(item.information.coverPicture.currentUrl),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxHeight(1f)
                    .width(76.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop,
            )
            // With weight(0.9f, fill = true), the text column takes the width left over once the
            // fixed 76dp image and the unweighted tag box have been measured.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp, top = 12.dp, bottom = 12.dp)
                    .weight(0.9f, true),
                verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
            ) {
                ItemTitle(DimensionUtils.getItemTitle(context, item))
                // With showPickupEnd, only the interval end is shown, and the item state and start
                // time are not consulted.
                if (showPickupEnd) {
                    PickupEndText(item.pickupInterval.intervalEnd)
                } else {
                    val pickupInterval = item.pickupInterval
                    val itemState = item.itemState
                    val colorStateList = ContextColors.getColor(context, R.color.indigo_color_state_list)
                    // Sold out is chosen when the item is INACTIVE_TODAY or either end of the
                    // interval is missing. Otherwise the start day picks the wording: a start
                    // today gives the tonight label, two spaces, then the formatted time.
                    val pickupText =
                        if (itemState != ItemState.INACTIVE_TODAY && pickupInterval?.intervalStart != null && pickupInterval.intervalEnd != null) {
                            if (DateUtils2.isToday(pickupInterval.intervalStart!!)) {
                                SpannableStringBuilder()
                                    .append(context.getString(R.string.tonight))
                                    .append("  ")
                                    .append(DateUtils2.formatPickupTime(context, pickupInterval))
                            } else if (DateUtils2.isTomorrow(pickupInterval.intervalStart!!)) {
                                SpannableStringBuilder()
                                    .append(context.getString(R.string.tomorrow))
                                    .append("  ")
                                    .also { spannableBuilder ->
                                        // Only the pickup time after the label is coloured
                                        val colorSpan = ForegroundColorSpan(
                                            colorStateList
                                        )
                                        // Reading the length before the append makes the span
                                        // start exactly at the time. For example, with 10
                                        // characters of label and spaces and an 11-character time,
                                        // the span runs from 10 to 21.
                                        val sp = spannableBuilder.length
                                        spannableBuilder.append(
                                            DateUtils2.formatPickupTime(
                                                context, pickupInterval
                                            )
                                        )
                                        spannableBuilder.setSpan(
                                            colorSpan,
                                            sp,
                                            spannableBuilder.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                    }
                            } else {
                                // A start that is neither today nor tomorrow falls back to the
                                // full interval format.
                                DateUtils2.formatPickupInterval(context, pickupInterval, false)
                            }
                        } else {
                            SpannableStringBuilder(context.getString(R.string.sold_out))
                        }
                    // Whichever branch ran is turned into a plain String with toString before it
                    // is passed on.
                    PickupTimeText(pickupText.toString())
                }
                // The badge is left out entirely when there is no average rating.
                item.information.averageOverallRating?.let {
                    RatingBadge(it.displayValue)
                }
            }
            // Aligned to the top and filling the row's height, so the chip lands in the card's top
            // end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.Top)
                    .fillMaxHeight(1f)
            ) {
                // Only the first tag is shown. The !! below depends on this check having found a
                // non-empty list.
                if (ViewExtensions.isNotNullOrEmpty(item.itemTags)) {
                    BannerContent.ItemTagChip(
                        item.itemTags?.let { it[0] }!!,
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                    )
                }
            }
        }
        // Drawn after the row in the same Box, so the price label sits over the row at the bottom
        // end.
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            // The third argument takes the first constant whenever dynamicPriceInfo is set, even
            // if showPickupEnd is also true. The second constant applies only with showPickupEnd
            // and no dynamic price, and otherwise null is passed.
            BannerContent.PriceLabel(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(10.dp),
                formatPrice(item.information.displayPrice, 1),
                if (item.information.dynamicPriceInfo != null) 2131231049 else if (
                    showPickupEnd) 2131231266 else null
            )
        }
    }
}

/**
 * Private alias, used here only for the card background colour.
 */
private typealias AppColorsHolder = app.ui.AppColors
