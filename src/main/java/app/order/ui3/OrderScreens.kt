/*
 * Renders order and invitation cards for an order screen with Jetpack Compose. OrderSummaryContent
 * is the entry point. It picks a card shape and colour from the order state, then hands off to
 * InvitationCard, OrderCard or OrderDetailsContent, which build their rows from the shared
 * LabeledValueRow, TitledTextRow, InfoRow and StoreHeader pieces. Each of those three cards keeps
 * its own remembered countdown text and updates it once a second toward the end of the pickup
 * interval. isSameTimeZone and formatPickupWindow decide whether times appear in device format, or
 * as a store-zone range with a GMT offset and a store-time caption.
 */
package app.order.ui3

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common.DateUtils2
import app.order.buttons.InvitationActionButtons
import app.order.buttons.OrderActionButton
import app.order.buttons.OrderSecondaryButton
import app.order.screens.StoreLogo
import app.screens.getPainterRes
import app.screens.getStringFormatted
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.SpanStyles
import app.ui.Typography
import app.ui.components.ColoredDivider
import app.ui.components.SectionDivider
import app.ui.components.TextContainer
import app.ui.modifier.clickableArea
import app.ui.modifier.trackPosition
import app.ui.rating.RatingBar
import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.Changes
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.order.UpdateNotificationType
import com.app.tgtg.model.remote.payment.Price
import velraTix.formatPrice
import velraTix.formatSinglePrice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ── OrderCard ──────────────────────────────────────────────────────────────────

@Composable
fun OrderCard(
    order: Order,
    isFavorite: Boolean,
    swipeState: Boolean?,
    quantityState: Long?,
    onClick: (() -> Unit)?,
    onTimeout: (() -> Unit)?,
    onRefresh: (() -> Unit)? = null,
    onCancel: (() -> Unit)?,
    pickupState: MutableState<Boolean>?,
    isEnabled: Boolean,
    buttonState: MutableState<Boolean>?,
) {
    // Draws the card that OrderSummaryContent uses for COLLECTION_DELEGATED orders. When
    // isFavorite is true, the card holds only the title, pickup and items rows plus the payment
    // method. Otherwise it adds packaging, collection and handling info, the two action buttons
    // and a refresh tap target.
    val context = LocalContext.current
    // Holds the text written by the countdown effect below. It starts empty, so a countdown row
    // shows nothing before the first tick, and stays empty when the window had already ended.
    val countdownText = remember { mutableStateOf("") }

    val endTimeMillis = order.pickupInterval?.intervalEnd?.let {
        DateUtils2.parseIntervalEnd(it)
    }
    // Milliseconds left at this composition, or null when the order has no interval end. The
    // effect keeps the value captured when it launched, so later recompositions with the same
    // order do not resync the countdown.
    val timeRemainingMs = endTimeMillis?.let { it - System.currentTimeMillis() }

    val isFlashSale = order.isSeltaRia
    val notSameTimeZone = !isSameTimeZone(order.storeTimeZone)
    // Turns on the store-local-time caption under the pickup value. It is only true when the
    // device's current offset differs from the store's and the order is ACTIVE or
    // COLLECTION_DELEGATED.
    val showButtons = notSameTimeZone &&
            (order.state == OrderState.ACTIVE || order.state == OrderState.COLLECTION_DELEGATED)

    // Counts down the time left until the end of the pickup window
    LaunchedEffect(order) {
        // Keyed on order, so a new order cancels the old loop and starts another from its own
        // remaining time. Trace for 1500 ms: the text becomes formatElapsedTime(1), "00:01". After
        // one second, 500 ms gives "00:00". Then -500 ends the loop and "00:00" stays. A negative
        // start never enters the loop.
        if (timeRemainingMs != null) {
            launch {
                var remainingMs: Long = timeRemainingMs
                while (remainingMs > 0) {
                    countdownText.value = DateUtils.formatElapsedTime(remainingMs / 1000)
                    delay(1000)
                    remainingMs -= 1000
                }
            }
        }
    }

    Column {
        Spacer(Modifier.height(12.dp))
        // Shared by most rows so their 24 dp side insets line up; individual rows add their own
        // top padding on top of it.
        val contentModifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth()
        Spacer(Modifier.size(24.dp))

        Column {
            // ── Store Header (if order state is not ACTIVE) ──────────────
            if (order.state != OrderState.ACTIVE) {
                // Every order that is not ACTIVE gets the store header, and tapping it calls
                // onClick.
                StoreHeader(onClick, order, contentModifier)
            }

            TitledTextRow(
                modifier = contentModifier,
                title = getStringRes(R.string.invitation_dialog_title),
                subtitle = if (!isFavorite) getStringRes(2132018976) else getStringRes(2132018971),
            )

            // ── Pickup Window or Order Number ────────────────────────────
            if (isFlashSale) {
                // When isSeltaRia is set, the right half shows the live countdown in the accent
                // countdown style instead of a time range.
                LabeledValueRow(
                    modifier = contentModifier,
                    leftText = DateUtils2.formatIntervalStart(
                        context, order.pickupInterval?.intervalStart
                    ),
                    value = countdownText.value,
                    isEnabled = showButtons,
                    valueStyle = Typography.countdown.copy(color = AppColors.accent),
                )
            } else {
                // Otherwise the right half holds the formatted pickup window, or the order id when
                // isFavorite is true. Here !notSameTimeZone is simply the same-zone flag that
                // formatPickupWindow expects.
                LabeledValueRow(
                    modifier = contentModifier,
                    leftText = DateUtils2.formatIntervalStart(
                        context, order.pickupInterval?.intervalStart
                    ),
                    value = if (!isFavorite) formatPickupWindow(!notSameTimeZone, order.pickupInterval, order.storeTimeZone)
                    else order.orderId.value,
                    isEnabled = showButtons,
                )
            }

            TitledTextRow(
                modifier = contentModifier.padding(top = 24.dp),
                title = getStringRes(2132018975),
                subtitle = getStringRes(R.string.orderBoxIdBottomSheetDetailCollect),
            )

            // ── Quantity + Item Name + Price ──────────────────────────────
            LabeledValueRow(
                modifier = contentModifier.padding(top = 2.dp),
                leftText = getStringFormatted(
                    R.string.yourItemsBottomSheetDetailTitle,
                    arrayOf(order.quantity.toString(), order.itemName.toString())
                ),
                value = formatPrice(order.totalPrice, 1),
            )

            // The full view for non-favorite orders. An UNKNOWN packaging option gets no packaging
            // row.
            if (!isFavorite) {
                // ── Packaging Option ─────────────────────────────────────
                if (order.packagingOption != PackagingOptions.UNKNOWN) {
                    InfoRow(
                        titleRes = R.string.packagingOptionDetail,
                        subtitleRes = order.packagingOption.stringId,
                    )
                }

                // ── Item Collection Info ─────────────────────────────────
                order.itemCollectionInfo?.let { info ->
                    if (info.isNotEmpty()) {
                        // Both info rows are skipped for null or empty strings. A whitespace-only
                        // string is not empty, so it still renders a row.
                        InfoRow(
                            titleRes = R.string.bottomSheetFooterDetail,
                            subtitle = order.itemCollectionInfo,
                        )
                    }
                }

                // ── Food Handling Instruction ────────────────────────────
                order.foodHandlingInstruction?.let { instruction ->
                    if (instruction.isNotEmpty()) {
                        InfoRow(
                            titleRes = R.string.collectionInfoTransportTime,
                            subtitle = order.foodHandlingInstruction,
                        )
                    }
                }

                SectionDivider()

                // The primary and secondary buttons read the same quantityState and swipeState.
                // Only the secondary takes isEnabled and buttonState, and only the primary's
                // modifier is given pickupState through trackPosition.
                OrderActionButton(
                    quantityState,
                    order.orderType,
                    swipeState,
                    onTimeout,
                    Modifier.trackPosition(pickupState),
                )
                OrderSecondaryButton(isEnabled, quantityState, swipeState, onCancel, state = buttonState)

                // A full-width transparent tap target at least 44 dp tall that calls onRefresh.
                // With a null callback the tap does nothing.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .defaultMinSize(minHeight = 44.dp)
                        .fillMaxWidth()
                        .background(Color.Transparent, RectangleShape)
                        .clickable { onRefresh?.invoke() }
                        .align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = getStringRes(2132018944),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.grey,
                    )
                }
            } else {
                // Favorite item minimal view
                InfoRow(
                    titleRes = R.string.reservedBy,
                    subtitle = order.paymentMethodDisplayName,
                )
                Spacer(Modifier.size(24.dp))
            }
        }
    }
}

// ── InfoRow composable ────────────────────────────────────────────────

@Composable
fun InfoRow(
    @androidx.annotation.StringRes titleRes: Int,
    @androidx.annotation.StringRes subtitleRes: Int? = null,
    subtitle: String? = null,
    content: (@Composable (Modifier) -> Unit)? = null,
) {
    // Draws a grey label with a value under it, both inset 24 dp. A resource id takes priority
    // over subtitle, so passing both shows the resource text. With neither, the optional content
    // slot receives the row modifier instead, and with no content only the label appears.
    val subtitleText = if (subtitleRes != null) getStringRes(subtitleRes) else subtitle ?: ""
    val rowModifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth()
    Text(
        text = getStringRes(titleRes),
        modifier = rowModifier.padding(top = 24.dp),
        color = AppColors.grey,
        textAlign = TextAlign.Start,
        style = Typography.label,
    )
    // An empty subtitle string still counts as present, so an empty Text is drawn rather than the
    // content slot.
    if (subtitleRes == null && subtitle == null) {
        content?.invoke(rowModifier.padding(top = 2.dp))
    } else {
        Text(
            text = subtitleText,
            modifier = rowModifier.padding(top = 2.dp),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start,
            style = Typography.body,
        )
    }
}

// ── OrderSummaryContent ─────────────────────────────────────────────────────────

@Composable
fun OrderSummaryContent(
    quantityState: Long? = null,
    swipeState: Boolean? = null,
    invitationPickupState: MutableState<Boolean>? = null,
    isFavorite: Boolean,
    isCollectable: Boolean,
    order: Order? = null,
    invitation: Invitation? = null,
    invitationData: OrderDataForInvitation? = null,
    invitationButtonState: MutableState<Boolean>? = null,
    onTimeout: (() -> Unit)? = null,
    onInviteClick: (() -> Unit)? = null,
    onStoreClick: (() -> Unit)? = null,
    onInviteDetailsClick: (() -> Unit)? = null,
    onInvitationAccept: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onInviteRemoveClick: (() -> Unit)? = null,
    pickupState: MutableState<Boolean>? = null,
    onInventoryClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    isEnabled: Boolean = false,
    buttonState: MutableState<Boolean>? = null,
    changes: List<Changes>? = emptyList(),
) {
    // Chooses the card for one order or invitation. invitationData wins over order. Otherwise the
    // order state selects a white ticket-shaped card for live states, a rounded card for favorite
    // delegated orders, or a rounded card tinted by outcome with a status badge for everything
    // else, including a null order.
    val density = LocalDensity.current
    val cornerRadiusPx = with(density) { 12.dp.toPx() }
    val notchOffsetPx = with(density) {
        // The notch offset is 140 dp for delegated non-favorite orders and 80 dp otherwise. Both
        // values are converted with the current density before the shape is built.
        if (order?.state == OrderState.COLLECTION_DELEGATED && !isFavorite) 140.dp.toPx() else 80.dp.toPx()
    }
    // Keyed on both pixel values, so the shape is rebuilt only when the density or the notch case
    // changes.
    val ticketShape = remember(cornerRadiusPx, notchOffsetPx) { GenericShape(TicketShapePath(cornerRadiusPx, notchOffsetPx)) }

    // ── Invitation ────────────────────────────────────────────────────
    if (invitationData != null) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = ticketShape,
            colors = CardDefaults.cardColors(containerColor = AppColors.white),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            InvitationCard(invitationData, onInvitationAccept, true)
        }
        // Early return: when invitation data is present, the order and its state are ignored
        // entirely.
        return
    }

    when (order?.state) {
        // Live states receive the change list, so OrderDetailsContent can show the struck-through
        // previous pickup window and the change banners.
        OrderState.ACTIVE, OrderState.COLLECTION_OFFERED -> {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = ticketShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.white),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                OrderDetailsContent(
                    quantityState, swipeState, order, onTimeout, onStoreClick, onInventoryClick,
                    pickupState, onCancel, isEnabled, buttonState, changes,
                )
            }
        }
        OrderState.COLLECTION_DELEGATED -> {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = if (isFavorite) RoundedCornerShape(12.dp) else ticketShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.white),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                // order?.state matched COLLECTION_DELEGATED, so order is non-null here and the !!
                // cannot throw.
                OrderCard(
                    order!!, isFavorite, swipeState, quantityState, onStoreClick, onTimeout, onRefresh,
                    onCancel, pickupState, isEnabled, buttonState,
                )
            }
        }
        else -> {
            // The fallback also covers a null order, which gets neutralBackground and no badge.
            val containerColor = when (order?.state) {
                OrderState.CANCELLED -> AppColors.alertBackground
                OrderState.EXPIRED, OrderState.DECLINED, OrderState.NOT_COLLECTED, OrderState.ABORTED -> AppColors.grey
                OrderState.COLLECTED -> AppColors.successBackground
                else -> AppColors.neutralBackground
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = containerColor),
            ) {
                order?.state?.let { state -> OrderStatusBadge(state, isFavorite, isCollectable) }
                // changes is not passed here, so the default empty list applies. Orders in these
                // states therefore get no struck-through pickup window and no change banner.
                OrderDetailsContent(
                    quantityState, swipeState, order, onTimeout, onStoreClick, onInventoryClick,
                    pickupState, onCancel, isEnabled, buttonState,
                )
            }
        }
    }
}

// ── OrderDetailsContent ─────────────────────────────────────────────────────────

@Composable
fun OrderDetailsContent(
    quantityState: Long?,
    swipeState: Boolean?,
    order: Order?,
    onTimeout: (() -> Unit)?,
    onStoreClick: (() -> Unit)?,
    onInventoryClick: (() -> Unit)? = null,
    pickupState: MutableState<Boolean>?,
    onCancel: (() -> Unit)?,
    isEnabled: Boolean,
    buttonState: MutableState<Boolean>?,
    changes: List<Changes>? = emptyList(),
) {
    // Builds the detailed order body in three flavours, chosen by isCharity, isDonation or
    // neither. Live states show the pickup time and packaging or collection info; ACTIVE and
    // COLLECTION_OFFERED also get the action buttons. Other states show an outcome time, order id
    // or price, an inventory link, payment and rating. A null order falls through to the non-live
    // branch, with most texts null or empty.
    val context = LocalContext.current
    val countdownText = remember { mutableStateOf("") }

    val endTimeMillis = order?.pickupInterval?.intervalEnd?.let {
        DateUtils2.parseIntervalEnd(it)
    }
    val timeRemainingMs = endTimeMillis?.let { it - System.currentTimeMillis() }

    val isFlashSale = order?.isSeltaRia == true
    val forCharity = order?.isCharity == true
    val forDonation = order?.isDonation == true
    // A null order or null store zone counts as the same zone, so neither produces the caption.
    val showTimeZoneNote = !isSameTimeZone(order?.storeTimeZone) &&
            (order?.state == OrderState.ACTIVE || order?.state == OrderState.COLLECTION_DELEGATED)

    // Counts down the time left until the end of the pickup window
    LaunchedEffect(order) {
        // Same countdown as in OrderCard, keyed on order. With a null order or no interval end,
        // the effect does nothing.
        if (timeRemainingMs != null) {
            launch {
                var remainingMs: Long = timeRemainingMs
                while (remainingMs > 0) {
                    countdownText.value = DateUtils.formatElapsedTime(remainingMs / 1000)
                    delay(1000)
                    remainingMs -= 1000
                }
            }
        }
    }

    Column {
        // Charity cards drop the 12 dp top spacer.
        if (!forCharity) {
            Spacer(Modifier.height(12.dp))
        }
        val contentModifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth()
        Spacer(Modifier.size(24.dp))

        Column {
            // ── Store header ──────────────────────────────────────────────
            if (order?.state != OrderState.ACTIVE) {
                StoreHeader(onStoreClick, order, contentModifier)
            }

            // Charity orders take their title from getStateTitleRes and ACTIVE orders from a fixed
            // resource. Other orders use getStateSubtitleRes. State-derived texts are uppercased,
            // and a state with no mapping gives an empty string. A null order gives a null title,
            // which TitledTextRow skips.
            val title = if (forCharity) {
                order?.state?.let { state ->
                    getStateTitleRes(state)?.let { getStringRes(it).uppercase() } ?: ""
                }
            } else if (order?.state == OrderState.ACTIVE) {
                getStringRes(R.string.invitation_dialog_title)
            } else {
                order?.state?.let { state ->
                    getStateSubtitleRes(state, forDonation)?.let { getStringRes(it).uppercase() } ?: ""
                }
            }

            // No subtitle for charity. States other than ACTIVE and COLLECTION_OFFERED get a
            // donation-specific or general resource. Those two states get a resource chosen by
            // isSeltaRia.
            val subtitle = if (forCharity) {
                null
            } else if (order?.state != OrderState.ACTIVE && order?.state != OrderState.COLLECTION_OFFERED) {
                if (forDonation) {
                    getStringRes(R.string.orderBoxIdBottomSheetDetailCollect)
                } else {
                    getStringRes(2132018971)
                }
            } else {
                getStringRes(if (isFlashSale) R.string.yourItemsBottomSheetTitle else 2132018976)
            }

            // Only charity titles carry the change banner; firstOrNull just checks that some
            // PICKUP_WINDOW_CHANGED entry exists.
            val hasPickupWindowChange = forCharity &&
                    changes?.firstOrNull { it.type == UpdateNotificationType.PICKUP_WINDOW_CHANGED } != null

            TitledTextRow(contentModifier, title, subtitle, hasPickupWindowChange)

            // ── Collect by time ───────────────────────────────────────────
            if (isFlashSale && order?.state == OrderState.ACTIVE) {
                // The countdown appears only for ACTIVE isSeltaRia orders. Its caption ignores
                // forDonation and shows whenever the zones differ.
                LabeledValueRow(
                    modifier = contentModifier,
                    leftText = DateUtils2.formatIntervalStart(
                        context, order?.pickupInterval?.intervalStart
                    ),
                    value = countdownText.value,
                    isEnabled = !isSameTimeZone(order?.storeTimeZone),
                    valueStyle = Typography.countdown.copy(color = AppColors.accent),
                )
            } else {
                val pickupStart = DateUtils2.formatIntervalStartDate(context, order?.pickupInterval?.intervalStart)
                // ACTIVE and COLLECTION_DELEGATED show the formatted window. Any other state,
                // including COLLECTION_OFFERED, lands in the first branch. There, charity orders
                // show the cancel or refund time, the redemption time, or an em dash; donations
                // show the price; regular orders show the order id.
                val pickupValue =
                    if (order?.state != OrderState.ACTIVE && order?.state != OrderState.COLLECTION_DELEGATED) {
                        if (forCharity) {
                            when (order?.state) {
                                OrderState.CANCELLED, OrderState.EXPIRED, OrderState.REFUNDED, OrderState.DECLINED ->
                                    DateUtils2.formatDateTime(context, order?.cancelledOrRefundedAtUtc)
                                OrderState.COLLECTED -> DateUtils2.formatDateTime(context, order?.redeemedAtUtc)
                                else -> "\u2014"
                            }
                        } else if (forDonation) {
                            formatSinglePrice(order?.totalPrice)
                        } else {
                            order?.orderId?.value
                        }
                    } else {
                        formatPickupWindow(
                            isSameTimeZone(order?.storeTimeZone),
                            order?.pickupInterval,
                            order?.storeTimeZone,
                        )
                    }
                // In this positional call the fourth argument is isEnabled, so donations never
                // show the store-time caption.
                LabeledValueRow(contentModifier, pickupStart, pickupValue, showTimeZoneNote && !forDonation)

                // Previous pickup window, struck through, when it was changed
                val pickupWindowChange = changes?.firstOrNull {
                    it.type == UpdateNotificationType.PICKUP_WINDOW_CHANGED
                }
                if (pickupWindowChange != null) {
                    val previousStart = DateUtils2.formatIntervalStartDate(
                        context, pickupWindowChange.oldValue?.intervalStart
                    )
                    // The old start and end are wrapped in a new PickupInterval so
                    // formatPickupWindow formats them the same way as the current window.
                    val previousWindow = formatPickupWindow(
                        isSameTimeZone(order?.storeTimeZone),
                        PickupInterval(
                            pickupWindowChange.oldValue?.intervalStart,
                            pickupWindowChange.oldValue?.intervalEnd,
                        ),
                        order?.storeTimeZone,
                    )
                    val previousValueStyle = Typography.emphasis.copy(
                        color = AppColors.previousValueText,
                        textDecoration = TextDecoration.LineThrough,
                    )
                    // The fifth and sixth positional arguments are labelStyle and valueStyle, so
                    // both halves of the previous row are struck through in the muted colour.
                    LabeledValueRow(
                        contentModifier,
                        previousStart,
                        previousWindow,
                        showTimeZoneNote && !forDonation,
                        Typography.emphasis.copy(
                            color = AppColors.previousValueText,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                        previousValueStyle,
                    )
                }
            }

            // Section heading: charity orders get a title-only row, regular orders a title with
            // subtitle, and donations none.
            if (forCharity) {
                TitledTextRow(contentModifier.padding(top = 24.dp), getStringRes(2132017456))
            } else if (!forDonation) {
                TitledTextRow(
                    contentModifier.padding(top = 24.dp),
                    getStringRes(2132018975),
                    getStringRes(R.string.orderBoxIdBottomSheetDetailCollect),
                )
            }

            // ── Quantity + Item Name ──────────────────────────────────────
            if (!forDonation) {
                // Charity orders with a quantity use a plural resource picked by that count;
                // otherwise the item name is turned into text.
                val itemsText = if (forCharity && order?.quantity != null) {
                    pluralStringResource(2131886099, order.quantity)
                } else {
                    (order?.itemName).toString()
                }
                val itemsLabel = getStringFormatted(
                    R.string.yourItemsBottomSheetDetailTitle,
                    arrayOf(order?.quantity.toString(), itemsText)
                )
                // Charity rows show the last four characters of the order id, uppercased with the
                // current locale: an id ending in "ab12" shows "AB12", and an id shorter than four
                // characters shows in full. Other orders show the price.
                val itemsValue = if (forCharity) {
                    order?.orderId?.value?.takeLast(4)?.toUpperCase(Locale.current)
                } else {
                    formatSinglePrice(order?.totalPrice)
                }
                LabeledValueRow(contentModifier.padding(top = 2.dp), itemsLabel, itemsValue)
            }

            // This branch takes every state outside the three live ones, plus a null order.
            if (order?.state != OrderState.ACTIVE &&
                order?.state != OrderState.COLLECTION_OFFERED &&
                order?.state != OrderState.COLLECTION_DELEGATED
            ) {
                if (order != null) {
                    val additionalInfo = order.additionalOrderInformation
                    if (additionalInfo != null && additionalInfo.hasProducts) {
                        // The inventory link appears only when the additional info reports
                        // products. Tapping it calls onInventoryClick if one is set.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                                .clickableArea { onInventoryClick?.invoke() }
                        ) {
                            Text(
                                text = getStringRes(2132017455),
                                modifier = Modifier.align(Alignment.CenterStart),
                                style = Typography.emphasis.copy(
                                    color = AppColors.accent,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            )
                            Image(
                                painter = getPainterRes(2131231237),
                                contentDescription = "Donation inventory arrow",
                                modifier = Modifier.size(40.dp).align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(AppColors.accent),
                            )
                        }
                    }
                }

                // ── Payment ───────────────────────────────────────────────
                if (order?.invitationId == null && order != null && !order.isCharity) {
                    // Payment appears only for non-charity orders without an invitationId. A
                    // single payment method with no voucher amount gives one InfoRow. Multiple
                    // payments or any voucher amount switch to PriceBreakdown.
                    if (!order.hasMultiplePayments && order.totalPricePaidWithVoucher == null) {
                        InfoRow(
                            titleRes = R.string.reservedBy,
                            subtitle = order.paymentMethodDisplayName,
                        )
                    } else {
                        PriceBreakdown(
                            order.paymentMethodDisplayName,
                            order.totalPricePaidWithExternalProvider,
                            order.totalPricePaidWithVoucher,
                        )
                    }
                }

                // A rated order with a null overallRating draws a zero rating.
                if (order != null && order.isRated) {
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        RatingBar(rating = order.overallRating ?: 0)
                    }
                }

                Spacer(Modifier.padding(24.dp))
            } else {
                if (forCharity) {
                    // Charity collection info goes through InfoRow's content slot, using the same
                    // body style and modifier a plain subtitle would get.
                    val itemCollectionInfo = order?.itemCollectionInfo
                    if (!itemCollectionInfo.isNullOrEmpty()) {
                        InfoRow(
                            titleRes = 2132017452,
                            content = { rowModifier ->
                                Text(
                                    text = order?.itemCollectionInfo.orEmpty(),
                                    modifier = rowModifier,
                                    color = AppColors.textPrimary,
                                    textAlign = TextAlign.Start,
                                    style = Typography.body,
                                )
                            },
                        )
                    }
                    val additionalInfo = order?.additionalOrderInformation
                    if (additionalInfo != null && additionalInfo.hasProducts) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                                .clickableArea { onInventoryClick?.invoke() }
                        ) {
                            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                                Text(
                                    text = getStringRes(2132017455),
                                    style = Typography.emphasis.copy(
                                        color = AppColors.accent,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                                )
                                // The change banner sits right after the inventory label, inside
                                // the same Row, and only when an INVENTORY_CHANGED entry exists.
                                val inventoryChange = changes?.firstOrNull {
                                    it.type == UpdateNotificationType.INVENTORY_CHANGED
                                }
                                if (inventoryChange != null) {
                                    ChangeNoticeBanner()
                                }
                            }
                            Image(
                                painter = getPainterRes(2131231237),
                                contentDescription = "Donation inventory arrow",
                                modifier = Modifier.size(40.dp).align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(AppColors.accent),
                            )
                        }
                    }
                } else {
                    // ── Packaging Option ─────────────────────────────────
                    if (order?.packagingOption != PackagingOptions.UNKNOWN) {
                        // Regular live orders get packaging unless it is UNKNOWN, then collection
                        // info and handling instruction when each is non-empty.
                        InfoRow(
                            titleRes = R.string.packagingOptionDetail,
                            subtitleRes = order?.packagingOption?.stringId,
                        )
                    }

                    // ── Item Collection Info ─────────────────────────────
                    if (!order?.itemCollectionInfo.isNullOrEmpty()) {
                        InfoRow(
                            titleRes = R.string.bottomSheetFooterDetail,
                            subtitle = order?.itemCollectionInfo,
                        )
                    }

                    // ── Food Handling Instruction ────────────────────────
                    if (!order?.foodHandlingInstruction.isNullOrEmpty()) {
                        InfoRow(
                            titleRes = R.string.collectionInfoTransportTime,
                            subtitle = order?.foodHandlingInstruction,
                        )
                    }
                }

                SectionDivider()

                // COLLECTION_DELEGATED orders reach this branch too, but get the divider without
                // action buttons.
                if (order?.state == OrderState.ACTIVE || order?.state == OrderState.COLLECTION_OFFERED) {
                    OrderActionButton(
                        quantityState,
                        order?.orderType,
                        swipeState,
                        onTimeout,
                        Modifier.trackPosition(pickupState),
                    )
                    OrderSecondaryButton(isEnabled, quantityState, swipeState, onCancel, state = buttonState)
                }
            }
        }
    }
}

// ── InvitationCard ──────────────────────────────────────────────────────────────

@Composable
fun InvitationCard(
    invitation: OrderDataForInvitation,
    onClick: (() -> Unit)?,
    isEnabled: Boolean,
) {
    // Draws an invitation in the same layout as the order cards, built from explicit Rows. The
    // right half of the pickup row shows a countdown for FLASH_SALES order types and the pickup
    // window for all others. The card ends with the invitation buttons, which receive onClick and
    // isEnabled. The countdown effect runs for any invitation with an interval end, even when its
    // text is not displayed.
    val context = LocalContext.current
    val isFlashSale = invitation.orderType == OrderType.FLASH_SALES
    val countdownText = remember { mutableStateOf("") }

    val endTimeMillis = invitation.pickupInterval?.intervalEnd?.let {
        DateUtils2.parseIntervalEnd(it)
    }
    val timeRemainingMs = endTimeMillis?.let { it - System.currentTimeMillis() }

    // Counts down the time left until the end of the pickup window
    LaunchedEffect(invitation) {
        // Keyed on invitation; the same one-second countdown as the order cards, so a different
        // invitation restarts it.
        if (timeRemainingMs != null) {
            launch {
                var remainingMs: Long = timeRemainingMs
                while (remainingMs > 0) {
                    countdownText.value = DateUtils.formatElapsedTime(remainingMs / 1000)
                    delay(1000)
                    remainingMs -= 1000
                }
            }
        }
    }

    Column {
        Spacer(Modifier.height(12.dp))
        val contentModifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth()
        Spacer(Modifier.size(24.dp))

        Column {
            Row(modifier = contentModifier) {
                Text(
                    text = getStringRes(R.string.invitation_dialog_title),
                    modifier = Modifier.weight(1f),
                    color = AppColors.grey,
                    textAlign = TextAlign.Start,
                    style = Typography.label,
                )
                Text(
                    text = getStringRes(if (isFlashSale) R.string.yourItemsBottomSheetTitle else 2132018976),
                    modifier = Modifier.weight(1f),
                    color = AppColors.grey,
                    textAlign = TextAlign.End,
                    style = Typography.label,
                )
            }

            Row(modifier = contentModifier.padding(top = 2.dp)) {
                Text(
                    text = DateUtils2.formatIntervalStart(
                        context, invitation.pickupInterval?.intervalStart
                    ),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = Typography.body,
                )
                val pickupWindow = formatPickupWindow(
                    isSameTimeZone(invitation.storeInfo.storeTimezone),
                    invitation.pickupInterval,
                    invitation.storeInfo.storeTimezone,
                )
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    if (isFlashSale) {
                        Text(
                            text = countdownText.value,
                            color = AppColors.accent,
                            textAlign = TextAlign.End,
                            style = Typography.countdown,
                        )
                    } else {
                        Text(
                            text = pickupWindow.toString(),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.End,
                            style = Typography.body,
                        )
                    }
                    // The caption appears when the store's current offset differs from the
                    // device's; a null store zone counts as the same.
                    if (!isSameTimeZone(invitation.storeInfo.storeTimezone)) {
                        Text(
                            text = getStringRes(2132018988),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.End,
                            style = Typography.caption,
                        )
                    }
                }
            }

            Row(modifier = contentModifier.padding(top = 24.dp)) {
                Text(
                    text = getStringRes(2132018975),
                    modifier = Modifier.weight(1f),
                    color = AppColors.grey,
                    textAlign = TextAlign.Start,
                    style = Typography.label,
                )
            }

            Row(modifier = contentModifier.padding(top = 2.dp)) {
                // Quantity and item name are formatted into one string and cut to a single line
                // with an ellipsis.
                Text(
                    text = getStringFormatted(
                        R.string.yourItemsBottomSheetDetailTitle,
                        arrayOf(invitation.quantity.toString(), invitation.itemInfo.itemName.toString())
                    ),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body,
                )
            }

            SectionDivider()
            InvitationActionButtons(onClick, isEnabled)
        }
    }
}

// ── Shared Sub-Components ───────────────────────────────────────────────────────

@Composable
fun LabeledValueRow(
    modifier: Modifier,
    leftText: String,
    value: String? = null,
    isEnabled: Boolean = false,
    labelStyle: TextStyle? = null,
    valueStyle: TextStyle? = null,
) {
    // Splits a row into two equal-weight halves: a start-aligned label and an end-aligned value
    // column. A null value leaves the right half empty and also suppresses the caption. isEnabled
    // adds the store-local-time caption under the value. Null styles fall back to body text in the
    // primary colour.
    Row(modifier = modifier.padding(top = 2.dp)) {
        Text(
            text = leftText,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = labelStyle ?: Typography.body.copy(color = AppColors.textPrimary),
        )
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End,
        ) {
            if (value != null) {
                TextContainer {
                    Text(
                        text = value,
                        textAlign = TextAlign.End,
                        style = valueStyle ?: Typography.body.copy(color = AppColors.textPrimary),
                    )
                }
                // Note that the time is shown in the store's local time
                if (isEnabled) {
                    Text(
                        text = getStringRes(2132018988),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.End,
                        style = Typography.caption,
                    )
                }
            }
        }
    }
}

@Composable
fun TitledTextRow(
    modifier: Modifier,
    title: String? = null,
    subtitle: String? = null,
    showChangeNotice: Boolean = false,
) {
    // Lays out a grey title at its natural width, then an optional change banner, then a subtitle
    // that fills the remaining width, right-aligned on one line. Any of the three may be absent. A
    // null title with a subtitle leaves the subtitle alone, filling the row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (title != null) {
            Text(
                text = title,
                color = AppColors.grey,
                textAlign = TextAlign.Start,
                style = Typography.label,
            )
        }
        if (showChangeNotice) {
            ChangeNoticeBanner()
        }
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.weight(1f),
                color = AppColors.grey,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = Typography.label,
            )
        }
    }
}

@Composable
fun PriceBreakdown(
    paymentMethod: String?,
    externalPrice: Price?,
    voucherPrice: Price?,
) {
    // Shows a grey label, then two lines, one for the external provider and one for the voucher.
    // Each line reads "name: price" with only the price in bold. The payment method name is
    // interpolated as given.
    val rowModifier = Modifier.padding(start = 24.dp, end = 24.dp).fillMaxWidth()
    Text(
        text = getStringRes(R.string.hidden_item_price_option_1),
        modifier = rowModifier.padding(top = 24.dp),
        color = AppColors.grey,
        textAlign = TextAlign.Start,
        style = Typography.label,
    )
    val externalText = buildAnnotatedString {
        append("$paymentMethod: ")
        withStyle(SpanStyles.bold) {
            append(formatPrice(externalPrice, 1))
        }
    }
    Text(
        text = externalText,
        modifier = rowModifier.padding(top = 2.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Start,
        style = Typography.body,
    )
    val voucherText = buildAnnotatedString {
        append("${getStringRes(R.string.vie_item_details_pick_up_list)}: ")
        withStyle(SpanStyles.bold) {
            append(formatPrice(voucherPrice, 1))
        }
    }
    Text(
        text = voucherText,
        modifier = rowModifier.padding(top = 2.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Start,
        style = Typography.body,
    )
}

@Composable
fun OrderStatusBadge(
    state: OrderState,
    isCancellable: Boolean,
    isCollectable: Boolean,
) {
    // Icon and text are resolved independently. COLLECTION_DELEGATED gets text but no icon, and
    // states missing from both tables draw nothing. Both pieces are emitted as siblings into the
    // caller's layout.
    val iconResId = when (state) {
        OrderState.CANCELLED, OrderState.REFUNDED -> 2131231668
        OrderState.EXPIRED, OrderState.ABORTED -> 2131231750
        OrderState.DECLINED -> 2131231764
        OrderState.COLLECTED -> 2131231689
        OrderState.NOT_COLLECTED -> 2131231763
        else -> null
    }

    val statusTextRes = when (state) {
        OrderState.COLLECTION_DELEGATED -> 2132018936
        OrderState.CANCELLED, OrderState.REFUNDED -> 2132018888
        OrderState.EXPIRED, OrderState.ABORTED -> 2132018892
        OrderState.DECLINED -> 2132018894
        // Trace for COLLECTED: isCollectable true gives the collected subtitle whatever
        // isCancellable is. isCollectable false with isCancellable true gives the first resource,
        // and both false give the last.
        OrderState.COLLECTED -> if (!isCollectable && isCancellable) 2132018942
        else if (isCollectable) R.string.order_section_collected_subtitle
        else 2132018941
        OrderState.NOT_COLLECTED -> 2132018893
        else -> null
    }

    iconResId?.let {
        Image(
            painter = getPainterRes(it),
            contentDescription = null,
        )
    }

    statusTextRes?.let {
        Text(
            text = getStringRes(it),
            modifier = Modifier.padding(start = 4.dp),
            color = AppColors.white,
            style = Typography.status,
        )
    }
}

@Composable
fun OrderEmptyState() {
    // An image and a white status-styled text, emitted as siblings into the caller's layout with
    // no container of their own.
    Image(
        painter = getPainterRes(2131231078),
        contentDescription = null,
    )
    Text(
        text = getStringRes(R.string.discover_no_store_around_message),
        modifier = Modifier.padding(start = 4.dp),
        color = AppColors.white,
        style = Typography.status,
    )
}

@Composable
fun StoreHeader(
    onClick: (() -> Unit)?,
    order: Order?,
    modifier: Modifier,
) {
    // A tappable row with a 48 dp circular logo and, beside it, the store name and item name, each
    // cut to one line. A null order shows empty texts, and the placeholder image is chosen by
    // isDonation.
    Row(
        modifier = modifier
            .padding(bottom = 24.dp)
            .clickable { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StoreLogo(
            url = order?.storeLogo?.currentUrl,
            contentDescription = null,
            modifier = Modifier.clip(CircleShape).size(48.dp),
            placeholder = getPainterRes(if (order?.isDonation == true) 2131231043 else 2131231167),
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = order?.storeName ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.title,
            )
            Text(
                text = order?.itemName ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.body,
            )
        }
    }
}

@Composable
fun ChangeNoticeBanner() {
    // Emits an 8 dp coloured divider followed by a pill with a small dot and the change notice
    // text. Both are placed by the caller's layout, so inside TitledTextRow's Row they sit side by
    // side.
    ColoredDivider(thickness = 8.dp, color = AppColors.dividerBackground)
    Row(
        modifier = Modifier.background(AppColors.noticeBackground, CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(6.dp)
                .size(8.dp)
                .background(AppColors.noticeDot, CircleShape)
        )
        Text(
            text = getStringRes(R.string.order_change_notice),
            modifier = Modifier.padding(end = 8.dp),
            color = AppColors.textPrimary,
            style = Typography.caption,
        )
    }
}

// ── State title helpers (by enum ordinal) ──────────────────────────────────────

fun getStateTitleRes(state: OrderState): Int? = when (state.ordinal) {
    // Matches on state.ordinal, so the result depends on the declaration order of OrderState;
    // reordering or inserting constants changes which resource each state gets. Unlisted ordinals
    // return null, which callers turn into an empty title.
    0 -> R.string.order_section_error_title
    11 -> 2132017457
    2 -> 2132017457
    3, 4 -> 2132017458
    1 -> R.string.order_section_collected_title
    else -> null
}

fun getStateSubtitleRes(state: OrderState, isDonation: Boolean): Int? = when (state.ordinal) {
    // Same ordinal rule as getStateTitleRes. Only ordinal 1 looks at isDonation, and unlisted
    // ordinals give null.
    11, 6, 2, 4, 5 -> R.string.order_recycler_most_updated
    1 -> if (isDonation) R.string.order_section_collected_subtitle_donation
    else R.string.order_section_collected_subtitle
    else -> null
}

// ── Formatting Helpers ──────────────────────────────────────────────────────────

@Composable
fun formatPickupWindow(
    isSameTimeZone: Boolean,
    interval: PickupInterval?,
    timeZone: String?,
): String {
    // For the same zone, both ends go through DateUtils2.formatDateTime and are joined by one
    // resource. Otherwise both ends are formatted in the store zone by formatTimeRange and joined
    // with the zone's current offset, for example GMT+02:00 for a zone two hours ahead of UTC.
    val context = LocalContext.current
    val start = DateUtils2.formatDateTime(context, interval?.intervalStart)
    val end = DateUtils2.formatDateTime(context, interval?.intervalEnd)
    // The offset is taken at the current instant, so a zone with daylight saving shows its present
    // offset. It is computed on both paths, and ZoneId.of throws for a zone id it cannot parse. A
    // null zone gives "-" in the different-zone text.
    val gmtOffset = timeZone?.let { "GMT${java.time.ZoneId.of(it).rules.getOffset(java.time.Instant.now())}" }

    return if (isSameTimeZone) {
        getStringFormatted(2132018966, arrayOf(start, end))
    } else {
        getStringFormatted(
            R.string.collectionInfoPaymentText,
            arrayOf(
                DateUtils2.formatTimeRange(interval?.intervalStart, timeZone),
                DateUtils2.formatTimeRange(interval?.intervalEnd, timeZone),
                gmtOffset ?: "-"
            )
        )
    }
}

fun isSameTimeZone(timeZone: String?): Boolean {
    // A single Instant is used for both offsets so they are compared at the same moment. Offsets,
    // not zone ids, are compared, so two zones with the same current offset count as the same. A
    // null zone returns true before any lookup.
    val now = java.time.Instant.now()
    if (timeZone == null) return true
    val itemOffset = java.time.ZoneId.of(timeZone).rules.getOffset(now)
    val userOffset = java.time.ZoneId.systemDefault().rules.getOffset(now)
    return userOffset == itemOffset
}
