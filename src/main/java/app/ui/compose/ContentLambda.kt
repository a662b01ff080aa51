/*
 * Renders several unrelated pieces of UI from one function object: a ContentLambda is built with
 * an integer kind and three untyped slots (callback, data, extra), and invoke uses kind to decide
 * both what the receiver is and what type each slot is cast to. Kinds 0, 4, 5, 9 and 10 draw into
 * a ColumnScope through drawContent; 1, 2 and 6 draw an item list, a referral card and rating
 * chips; 3 and 7 turn a Modifier into a clickable one and return it; every other kind draws a menu
 * or profile settings screen inside PaddingValues. Nothing is type-checked at construction, so
 * each kind must be paired with the exact slot types its branch casts to, and a mismatch surfaces
 * as a ClassCastException during composition. Beyond the four constructor values the class keeps
 * no state; remembered objects and Compose state live in the composition.
 */
package app.ui.compose

import actions.SettingsClick
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import cards.ReferralDetailsCard
import chips.SelectableChip
import com.app.tgtg.R
import com.app.tgtg.model.local.RatingReasons
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Changes
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.UpdateNotificationType
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import com.app.tgtg.model.remote.user.response.C2CReferralType
import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher
import dialog.DialogContent
import effects.ClickEffect
import itemdata.ItemsState
import items.ItemList
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import links.linkText
import lists.menu.MenuListContent
import menu.MenuViewModel
import motion.PressAnimation
import orders.OrderActions
import prefs.settings
import profile.ProfileViewModel
import referral.ReferralClick
import referral.ReferralStateClick
import referral.ReferralViewModel
import repository.RewardsCheck
import settingsui.SettingsRow
import state.StateClick
import tasks.TaskScope
import app.ui.AppColors
import theme.AppTypography
import vouchers.VoucherListContent

/**
 * The meaning of callback, data and extra depends entirely on kind, and the same slot can hold a
 * lambda in one kind and a view model or list in another. Read the branch for a kind before
 * building an instance for it.
 */
class ContentLambda(
    val kind: Int,
    val callback: Any?,
    val data: Any?,
    val extra: Any?
) : @Composable (Any?) -> Any? {
    /**
     * Kind 4. data must be a Changes, callback the click action for the whole text block, and
     * extra the dismiss action that receives the same Changes.
     */
    @Composable
    private fun drawNotification(
        columnScope: ColumnScope
    ) {
        val changes = data as Changes
        val marron = callback as () -> Unit
        val onDismiss = extra as (Changes) -> Unit
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            Column(
                modifier = Modifier.clickable { marron() }
            ) {
                // This when is used as an expression and has no else branch, so every
                // UpdateNotificationType entry needs its own text here; a new entry will not
                // compile until it gets one.
                Text(
                    when (changes.type) {
                        UpdateNotificationType.INVENTORY_CHANGED -> {
                            // The count arrives as text and defaults to "0" when oldValue or its
                            // count is null. Text that is not a number makes parseInt throw. For
                            // example, "3" gives 3, which is passed both as the plural quantity
                            // and as the format argument.
                            val count = Integer.parseInt(changes.oldValue?.count ?: "0")
                            pluralStringResource(R.plurals.additional_items_found_in_your_bag, count, count)
                        }

                        UpdateNotificationType.PICKUP_WINDOW_CHANGED -> stringResource(R.string.the_pickup_time_for_your_bag_has_changed)
                        UpdateNotificationType.CANCELLED_BY_CHARITY -> stringResource(R.string.your_reservation_has_been_canceled_by_charity)
                        UpdateNotificationType.CANCELLED_BY_USER -> stringResource(R.string.the_pickup_was_cancelled_by_user_notification_text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp,
                            // leave room for the dismiss icon when it is shown
                            end = if (changes.type != UpdateNotificationType.CANCELLED_BY_CHARITY && changes.type != UpdateNotificationType.CANCELLED_BY_USER) 32.dp else 0.dp
                        ),
                    color = AppColors.textPrimary,
                    style = AppTypography.body
                )
                // Only inventory changes get the second, smaller line under the main text.
                if (changes.type == UpdateNotificationType.INVENTORY_CHANGED) {
                    Text(
                        text = stringResource(R.string.the_charity_added_surprise_items_to_your_bag),
                        modifier = Modifier.padding(top = 6.dp),
                        color = AppColors.textPrimary,
                        style = AppTypography.bodySmall.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
            // This is the same condition as the end padding on the main text, so the two must be
            // changed together. Otherwise the text overlaps the icon, or keeps a 32dp gap with no
            // icon in it.
            if(changes.type != UpdateNotificationType.CANCELLED_BY_CHARITY && changes.type != UpdateNotificationType.CANCELLED_BY_USER) {
                Image(
                    painterResource(id = R.drawable.discover_arrow),
                    null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable {
                            // The Changes object is passed back so the caller can tell which
                            // notification was dismissed.
                            onDismiss(changes)
                        }
                )
            }
        }
    }

    /**
     * Kind 0. callback is the close action, data the user name inserted into the body text, and
     * extra the link for the clickable row.
     */
    @Composable
    private fun drawCard(
        columnScope: ColumnScope,
    ) {
        // onClose is not called directly. It is handed to CloseModifierFactory, which builds the
        // composed modifier on the close image.
        val onClose = callback as () -> Unit
        val userName = data as String
        val link = extra as String
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Image(
                painterResource(id = R.drawable.discover_arrow),
                null,
                modifier = Modifier
                    .padding(dimensionResource(2131166122))
                    .align(Alignment.TopEnd)
                    .composed(factory = CloseModifierFactory(0, onClose))
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(dimensionResource(2131166125))
            ) {
                Text(
                    text = stringResource(2132017227),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.titleLarge.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = dimensionResource(2131166122))
                ) {
                    Image(
                        painterResource(id = 2131231083),
                        null,
                        modifier = Modifier
                            .padding(end = dimensionResource(2131166122))
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = String.format(stringResource(2132017225), userName),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = AppTypography.body.copy(color = AppColors.textPrimary, textAlign = TextAlign.Start)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = dimensionResource(2131166122))
                ) {
                    Image(
                        painterResource(id = 2131231084),
                        null,
                        modifier = Modifier
                            .padding(end = dimensionResource(2131166122))
                            .align(Alignment.CenterVertically)
                    )
                    val linkLabel = stringResource(2132017226)
                    val linkStyle = SpanStyle(color = AppColors.link, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // fall back to the default address when no link was given
                    val url = if (link.length == 0) stringResource(2132017826) else link
                    // linkText gets the label, the span style and the resolved url. The click
                    // handler below depends on the url being stored as a string annotation on the
                    // result.
                    val annotatedLink = linkText(linkLabel, linkStyle, url)
                    val uriHandler = LocalUriHandler.current
                    // Annotations covering the tapped offset are looked up. If none cover it,
                    // firstOrNull is null and nothing opens, so taps outside the linked span are
                    // ignored. Otherwise the first annotation's item is passed to the platform URI
                    // handler.
                    ClickableText(
                        text = annotatedLink,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        onClick = { offset ->
                            annotatedLink.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                uriHandler.openUri(it.item)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Reached from invoke for kind 8 and for any kind without its own branch. Kind 8 draws a lazy
     * menu list; every other kind reaching this method draws the profile settings column.
     */
    @Suppress("FunctionName")
    @Composable
    fun drawMenu(
        values: PaddingValues,
    ) {
        if (kind == 8) {
            // Here callback holds the menu entries, not a function, while extra holds the click
            // handler.
            val entries = callback as List<*>
            val viewModel = data as MenuViewModel
            val onEntryClick = extra as Function1<Any?, Unit>
            // The background goes on before the padding, so the screen colour also fills the
            // padded area.
            LazyColumn(
                modifier = Modifier
                    .background(AppColors.screenBackground, RectangleShape)
                    .padding(values)
                    .fillMaxSize()
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember(entries, viewModel, onEntryClick) {
                    MenuListContent(10, entries, viewModel, onEntryClick)
                }
            )
        } else {
            // In this branch callback is the action handler, data a ProfileViewModel, and extra
            // the state flag that the log-out style button at the bottom passes to StateClick.
            val onAction = callback as Function1<Any?, Unit>
            val viewModel = data as ProfileViewModel
            val dialogState = extra as MutableState<Boolean>
            Box(
                modifier = Modifier
                    .background(AppColors.screenBackground, RectangleShape)
                    .padding(values)
                    .fillMaxWidth()
                    .fillMaxHeight(1f)
                    .navigationBarsPadding()
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(2131166125))
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = stringResource(2132019197),
                        modifier = Modifier.padding(top = dimensionResource(2131166126)),
                        style = AppTypography.headline.copy(color = AppColors.textSecondary, textAlign = TextAlign.Start)
                    )
                    // Every row pairs a fixed number with the same onAction inside SettingsClick,
                    // which is how one handler tells the rows apart. remember(onAction) keeps the
                    // same click object across recompositions until onAction changes.
                    SettingsRow(title = 2132019183, icon = 2131231657, onClick = remember(onAction) { SettingsClick(3, onAction) })
                    SettingsRow(title = 2132019195, icon = 2131231692, onClick = remember(onAction) { SettingsClick(9, onAction) })
                    SettingsRow(title = 2132019201, icon = 2131231660, onClick = remember(onAction) { SettingsClick(10, onAction) })
                    // currentUser() is read on every composition, so this row appears or
                    // disappears as soon as the repository reports a change.
                    if (viewModel.userRepository.currentUser().hasSpecialRewards) {
                        // The starting icon is shown at once, and the effect below may swap it.
                        // The same state object is given to RewardsClick, so the click handler
                        // works on the icon the row shows.
                        val rewardsIcon = remember { mutableIntStateOf(2131231757) }
                        // The check reads the repository, so it runs in an effect instead of blocking each composition.
                        LaunchedEffect(viewModel) {
                            // RewardsCheck runs as a suspending block in a child coroutine scope.
                            // Only a true result changes the icon, and the effect restarts if the
                            // view model instance changes.
                            if (coroutineScope(RewardsCheck(viewModel.rewardsRepository, null))) {
                                rewardsIcon.intValue = 2131231758
                            }
                        }
                        val icon = rewardsIcon.intValue
                        // A missing key counts as false. The flag only controls whether the
                        // rewards row is drawn highlighted.
                        val openedFromRewards = viewModel.savedStateHandle.get<Boolean>("isOpenedFromProfileSpecialRewards") ?: false
                        SettingsRow(
                            title = 2132019199,
                            icon = icon,
                            highlighted = openedFromRewards,
                            onClick = remember(onAction, viewModel) { RewardsClick(18, onAction, viewModel, rewardsIcon) }
                        )
                    }
                    SettingsRow(title = 2132019193, icon = 2131231726, onClick = remember(onAction) { SettingsClick(11, onAction) })
                    Text(
                        text = stringResource(2132019182),
                        modifier = Modifier.padding(top = dimensionResource(2131166126)),
                        style = AppTypography.headline.copy(color = AppColors.textSecondary, textAlign = TextAlign.Start)
                    )
                    val referralActive = viewModel.isReferralActive()
                    val userRepository = viewModel.userRepository
                    // The referral row shows if any one of three conditions holds: referral is
                    // active, the user's C2C referral type is ALWAYS_ON, or referral is promoted.
                    if (referralActive || userRepository.currentUser().mobileC2CReferral?.type == C2CReferralType.ALWAYS_ON || viewModel.isReferralPromoted()) {
                        // Title priority is active, then promoted, then the fallback. For example,
                        // a user who is not active and not promoted but has ALWAYS_ON gets the
                        // third title.
                        val referralTitle = if (viewModel.isReferralActive()) 2132017354 else if (viewModel.isReferralPromoted()) 2132019189 else 2132017316
                        SettingsRow(title = referralTitle, icon = 2131231717, onClick = remember(onAction) { SettingsClick(12, onAction) })
                    }
                    SettingsRow(title = 2132019196, icon = 2131231749, onClick = remember(onAction) { SettingsClick(13, onAction) })
                    // This row is hidden both for business accounts and for accounts that still
                    // need email verification.
                    if (!userRepository.currentUser().isBusiness && !userRepository.currentUser().shouldVerifyEmail) {
                        SettingsRow(title = 2132019198, icon = 2131231761, onClick = remember(onAction) { SettingsClick(14, onAction) })
                    }
                    if (userRepository.currentUser().isBusiness) {
                        // Business users see this row only while the stored preference says they
                        // are not already in business mode. A missing preference counts as not in
                        // business mode.
                        if (!settings.getBoolean("isBusinessMode", false)) {
                            SettingsRow(title = 2132019184, icon = 2131231762, onClick = remember(onAction) { SettingsClick(15, onAction) })
                        }
                    }
                    Text(
                        text = stringResource(2132019200),
                        modifier = Modifier.padding(top = dimensionResource(2131166126)),
                        style = AppTypography.headline.copy(color = AppColors.textSecondary, textAlign = TextAlign.Start)
                    )
                    SettingsRow(title = 2132019186, icon = 2131231709, onClick = remember(onAction) { SettingsClick(16, onAction) })
                    SettingsRow(title = 2132019188, icon = 2131231708, onClick = remember(onAction) { SettingsClick(4, onAction) })
                    SettingsRow(title = 2132019190, icon = 2131231718, onClick = remember(onAction) { SettingsClick(5, onAction) })
                    Text(
                        text = stringResource(2132019194),
                        modifier = Modifier.padding(top = dimensionResource(2131166126)),
                        style = AppTypography.headline.copy(color = AppColors.textSecondary, textAlign = TextAlign.Start)
                    )
                    SettingsRow(title = 2132019187, icon = 2131231710, onClick = remember(onAction) { SettingsClick(6, onAction) })
                    SettingsRow(title = 2132019181, icon = 2131231666, onClick = remember(onAction) { SettingsClick(7, onAction) })
                    SettingsRow(title = 2132019191, icon = 2131231719, onClick = remember(onAction) { SettingsClick(8, onAction) })
                    SecondaryButton(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(2131166125))
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth(),
                        text = stringResource(2132019192),
                        onClick = remember { StateClick(dialogState, 17) }
                    )
                }
            }
        }
    }

    /**
     * Kind 5. order comes from extra and may be null, paymentState from data, and callback is the
     * action passed on to OrderActions.
     */
    @Suppress("FunctionName")
    @Composable
    private fun drawContent(
        columnScope: ColumnScope,
        order: Order?,
        paymentState: String
    ) {
        val onClick = callback as () -> Unit
        Column(
            modifier = Modifier.padding(24.dp)
        ) {

            Text(
                text = if (order?.state == OrderState.CANCELLED) stringResource(2132018911) else stringResource(2132018978),
                color = AppColors.textSecondary,
                style = AppTypography.headline
            )
            Spacer(Modifier.height(8.dp))
            Row {
                Text(text = paymentState, color = AppColors.textPrimary, style = AppTypography.body)
                Spacer(Modifier.height(4.dp))
                // The refund sentence depends on the payment state and on whether the store
                // cancelled. A null order or null state gives one fixed text, and NOT_REFUNDED
                // gives empty text. There is no else, so a new PaymentState entry needs a branch
                // here.
                val refundText = when (order?.paymentState) {
                    null -> stringResource(2132018853)
                    PaymentState.REFUND_PENDING -> {
                        // order cannot be null in this branch, because order?.paymentState only
                        // yields a non-null value when order exists. The same reasoning covers the
                        // two branches below.
                        if (order!!.cancellingEntity == CancellingEntity.STORE) {
                            // The pending and refunded texts take expectedBankDays as a format
                            // argument. The voucher refund texts take none.
                            stringResource(2132018881, order.expectedBankDays)
                        } else {
                            stringResource(2132018882, order.expectedBankDays)
                        }
                    }

                    PaymentState.REFUNDED -> {
                        if (order!!.cancellingEntity == CancellingEntity.STORE) {
                            stringResource(2132018878, order.expectedBankDays)
                        } else {
                            stringResource(2132018879, order.expectedBankDays)
                        }
                    }

                    PaymentState.REFUNDED_TO_VOUCHER -> {
                        if (order!!.cancellingEntity == CancellingEntity.STORE) {
                            stringResource(2132018885)
                        } else {
                            stringResource(2132018886)
                        }
                    }

                    PaymentState.NOT_REFUNDED -> ""
                }
                Text(text = refundText, color = AppColors.textPrimary, style = AppTypography.body)
            }
            // the part paid with a voucher is refunded separately
            val price = order?.totalPricePaidWithVoucher
            if (price != null) {
                // The voucher row needs both a voucher-paid amount and a known payment state. An
                // order with a voucher amount but no payment state shows only the first row.
                if (order!!.paymentState != null) {
                    Spacer(Modifier.height(8.dp))
                    Row {
                        Text(text = paymentState, color = AppColors.textPrimary, style = AppTypography.body)
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = if (order.cancellingEntity == CancellingEntity.STORE) stringResource(2132018885) else stringResource(2132018886),
                            color = AppColors.textPrimary,
                            style = AppTypography.body
                        )
                    }
                }
            }
            Spacer(
                Modifier
                    .requiredHeight(24.dp)
                    .fillMaxWidth()
            )
            // The callback is wrapped in a new lambda rather than passed through, so OrderActions
            // receives a fresh function object on each composition.
            OrderActions(order, { onClick() })
        }
    }

    /**
     * Kind 9. The voucher arrives as the parameter (cast from data by the dispatcher), callback is
     * the close action, and extra is the store list for the filter section.
     */
    @Composable
    private fun drawContent(
        columnScope: ColumnScope,
        bBVoucher: BasicVoucher,
    ) {
        val onClose = callback as () -> Unit
        val stores = extra as List<*>
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                Text(
                    text = stringResource(2132019536),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = AppColors.textPrimary,
                    style = AppTypography.bodySmall
                )
                Image(
                    painterResource(id = R.drawable.discover_arrow),
                    stringResource(2132019497),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onClose() }
                )
            }
            Spacer(Modifier.height(8.dp))
            bBVoucher.shortDescription?.let {
                Text(text = it)
                Spacer(Modifier.height(8.dp))
            }
            Text(text = stringResource(2132019533), color = AppColors.textSecondary, style = AppTypography.body)
            Spacer(Modifier.height(8.dp))
            // Only country-based and currency-based vouchers get a scope line; any other
            // BasicVoucher subtype shows nothing here. Locale("", it).displayCountry turns a
            // country code such as "FR" into a name in the device language, and
            // Currency.getInstance throws for a code it does not know.
            when (bBVoucher) {
                is CountryBasedVoucher -> {
                    bBVoucher.countryId?.let {
                        Text(text = stringResource(2132019534, Locale("", it).displayCountry))
                    }
                }

                is CurrencyBasedVoucher -> {
                    bBVoucher.originalAmount?.currency?.let {
                        Text(text = stringResource(2132019534, Currency.getInstance(it).displayName))
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            val filterString = bBVoucher.storeVoucherFilterType?.filterString
            // filterString is used as a string resource id. Null or 0 means no filter, and then
            // both the heading and the store list are skipped.
            if (filterString != null && filterString != 0) {
                Text(text = stringResource(filterString), color = AppColors.textSecondary, style = AppTypography.body)
                Spacer(Modifier.height(8.dp))
                // The store list content is rebuilt only when the stores list instance changes.
                LazyColumn(content = remember(stores) { VoucherListContent(2, stores) })
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Stores the voucher in data and passes kind through unchanged. A voucher is only drawn when
     * kind is 9, since that is the branch that casts data to BasicVoucher.
     */
    constructor(
        bBVoucher: Parcelable?,
        callback: () -> Unit,
        extra: Any?,
        kind: Int
    ) : this(kind = kind, callback = callback, data = bBVoucher, extra = extra)

    /**
     * Fixes kind to 5 and puts the order in extra. data holds the string drawContent shows as the
     * payment label, and it is set empty here.
     */
    constructor(
        bBVoucher: Order?,
        repost: () -> Unit
    ) : this(kind = 5, callback = repost, data = "", extra = bBVoucher)

    /**
     * indication = null removes the ripple, and the click effect gets the remembered interaction
     * source. Kind 3 expects a plain callback, a MutableIntState and a Boolean state. Any other
     * kind, in practice 7 from invoke, expects a TaskScope, a Boolean state and a PressAnimation.
     */
    @Composable
    fun applyModifier(modifier: Modifier): Modifier {
        val isPressed = remember {
            MutableInteractionSource()
        }
        return when (kind) {
            3 -> modifier.clickable(
                interactionSource = isPressed,
                indication = null,
                onClick = ClickEffect(callback as () -> Unit, data as MutableIntState, extra as MutableState<Boolean>)
            )

            else -> modifier.clickable(
                interactionSource = isPressed,
                indication = null,
                onClick = ClickEffect(callback as TaskScope, data as MutableState<Boolean>, extra as PressAnimation)
            )
        }
    }

    /**
     * Chooses the column content by kind. 0, 4, 5 and 9 have their own drawers, and any other
     * kind, 10 when coming from invoke, draws a generic dialog body from a DialogContent.
     */
    @Composable
    fun drawContent(
        columnScope: ColumnScope
    ) {
        when (kind) {
            0 -> drawCard(columnScope)
            4 -> drawNotification(columnScope)
            5 -> drawContent(columnScope, extra as Order?, data as String)
            9 -> drawContent(columnScope, data as BasicVoucher)
            else -> {
                // image, primaryText and secondaryText are used as resource ids, while title and
                // message are used as ready text.
                val dialogContent = data as DialogContent
                val onPrimary = callback as () -> Unit
                val onSecondary = extra as () -> Unit
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = dimensionResource(2131166122),
                                top = dimensionResource(2131166122),
                                end = dimensionResource(2131166122),
                                bottom = dimensionResource(2131166128)
                            )
                    ) {
                        Image(
                            painterResource(id = dialogContent.image),
                            null,
                            modifier = Modifier
                                .padding(top = dimensionResource(2131166134))
                                .align(Alignment.CenterHorizontally)
                        )
                        Text(
                            text = dialogContent.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = dimensionResource(2131166122)),
                            style = AppTypography.titleMedium.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center)
                        )
                        Text(
                            text = dialogContent.message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = dimensionResource(2131166125),
                                    top = dimensionResource(2131166134),
                                    end = dimensionResource(2131166125)
                                ),
                            style = AppTypography.body.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center)
                        )
                        PrimaryButton(
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(top = dimensionResource(2131166126)),
                            text = stringResource(dialogContent.primaryText),
                            onClick = { onPrimary() }
                        )
                        Text(
                            text = stringResource(dialogContent.secondaryText),
                            modifier = Modifier
                                .padding(top = dimensionResource(2131166125))
                                .align(Alignment.CenterHorizontally)
                                .clickable { onSecondary() },
                            color = AppColors.textSecondary,
                            style = AppTypography.button
                        )
                    }
                }
            }
        }
    }

    /**
     * The receiver type is implied by kind, and each branch casts it before use. Passing the wrong
     * scope for a kind throws rather than drawing nothing.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0, 4, 5, 9, 10 -> drawContent(receiver as ColumnScope)
            1 -> {
                // The result of this cast is discarded. It only asserts that the lambda is running
                // as a lazy list item.
                receiver as LazyItemScope
                // callback may be a null ItemsState, but the items are forced with !!. A null
                // state or a null items list throws a NullPointerException here.
                val loadedItems = (callback as ItemsState?)?.items!!
                val onItemClick = data as Function1<Any?, Unit>
                val onItemAction = extra as Function1<Any?, Unit>
                ItemList(loadedItems, { onItemClick(it) }, { onItemAction(it) })
                Spacer(Modifier.height(16.dp))
            }

            2 -> {
                receiver as AnimatedVisibilityScope
                val details = callback as C2CReferralDetails
                val viewModel = data as ReferralViewModel
                val sheetState = extra as MutableState<Boolean>
                // Both click objects are remembered by view model. sheetState is captured only
                // when the handler is first created, and is not used as a remember key.
                ReferralDetailsCard(
                    details = details,
                    onClick = remember(viewModel) { ReferralClick(viewModel, 12) },
                    onStateClick = remember(viewModel) { ReferralStateClick(viewModel, sheetState, 2) }
                )
            }

            // The only branch that returns something other than Unit: the caller gets back the
            // clickable modifier built from the receiver.
            3, 7 -> return applyModifier(receiver as Modifier)
            6 -> {
                receiver as FlowRowScope
                // Chips are drawn in the order of reasons. Selection is decided by equality lookup
                // in data, so a reason marked selected but missing from reasons draws nothing.
                val reasons = callback as List<RatingReasons>
                val selected = data as List<*>
                val onReasonClick = extra as (RatingReasons) -> Unit
                for (reason in reasons) {
                    val text = stringResource(reason.text)
                    val isSelected = selected.contains(reason)
                    SelectableChip(text, isSelected, { onReasonClick(reason) })
                }
            }

            else -> drawMenu(receiver as PaddingValues)
        }
        // Every drawing branch returns Unit, so callers that need a value must use kinds 3 or 7.
        return Unit
    }
}
