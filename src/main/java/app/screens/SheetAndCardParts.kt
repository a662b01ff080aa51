/*
 * Compose bodies for sheets, dialogs, tabs and cards, all driven by state that the caller owns and
 * passes in. The special reward sheet works with the two functions above it through
 * redeemRequested. Its redeem button stores the reward id and raises that flag, and
 * handleRedeemRequest launches the redemption while the flag is up. The view model's redeemed flow
 * then hides the button and calls onRedeemRequested. Closing the sheet hides it first, then
 * dismissSpecialReward lowers the flag and resets the view model. The invitation tabs share
 * selectedTab, showBottomSheet and invitationDisabled with their host.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.invitation.Margins
import app.theme.AppTextStyles
import app.ui.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import specialrewards.SpecialRewardStatus
import specialrewards.SpecialRewardViewModel

/** Starts the redemption once the sheet has asked for it; does nothing while the flag is down. */
fun handleRedeemRequest(
    coroutineScope: CoroutineScope,
    viewModel: SpecialRewardViewModel,
    redeemRequested: MutableState<Boolean>,
) {
    // The flag is not lowered here, so each call made while it stays up launches another redeem,
    // until dismissSpecialReward lowers it.
    if (redeemRequested.value) {
        // redeem runs in the given scope, so it is cancelled if that scope is cancelled.
        coroutineScope.launch { viewModel.redeem() }
    }
}

/** Closes the special reward sheet: the request flag and the view model start fresh next time. */
fun dismissSpecialReward(
    onDismiss: () -> Unit,
    viewModel: SpecialRewardViewModel,
    redeemRequested: MutableState<Boolean>,
) {
    // The flag is lowered first, so a later handleRedeemRequest call cannot launch a redemption
    // for the closed sheet.
    redeemRequested.value = false
    // The view model is reset before onDismiss runs, so the host hears of the dismissal only after
    // the reset.
    viewModel.reset()
    onDismiss()
}

/**
 * The special reward sheet's body: the reward text, the store and status, the confirmation
 * animation once redeemed, and the redeem button while the reward is claimed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialRewardSheetContent(
    reward: SpecialReward,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    viewModel: SpecialRewardViewModel,
    redeemRequested: MutableState<Boolean>,
    isClaimed: MutableState<Boolean>,
    showAnimation: MutableState<Boolean>,
    onRedeemRequested: () -> Unit,
    animationHeight: MutableFloatState,
    composition: LottieCompositionResult,
) {
    // collectAsState recomposes the sheet on each new value; redeemed and loading hold the values
    // for this composition.
    val redeemed = viewModel.redeemed.collectAsState().value
    val loading = viewModel.isLoading.collectAsState().value
    // Keyed on redeemed, the effect runs on first composition and again only when redeemed
    // changes. If redeemed is already true when the sheet first composes, the block runs at once.
    LaunchedEffect(redeemed) {
        if (redeemed) {
            // Clearing isClaimed removes the redeem button below, so a redeemed reward cannot be
            // sent again from this sheet.
            isClaimed.value = false
            // Once the redemption is accepted, the list loads again to show the reward redeemed.
            onRedeemRequested()
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animation needs both the redemption and showAnimation. Its height is animationHeight
        // read as dp, so 180f gives a 180.dp tall animation. composition.value stays null until
        // the Lottie file has loaded.
        if (redeemed && showAnimation.value) {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.fillMaxWidth().height(animationHeight.floatValue.dp),
            )
        }
        // A reward with no full text still gets this title line, left empty.
        Text(
            text = reward.rewardFullText ?: "",
            color = AppColors.TextTitle,
            textAlign = TextAlign.Center,
            style = AppTextStyles.Title,
        )
        // The spacer belongs to the store name, so with no name there is no gap above the address.
        reward.storeName?.let {
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = it, color = AppColors.TextPrimary, style = AppTextStyles.Body)
        }
        reward.storeAddress?.let { Text(text = it, color = AppColors.TextSecondary, style = AppTextStyles.BodySmall) }
        Spacer(modifier = Modifier.size(8.dp))
        // Once redeemed, the status comes from a copy marked REDEEMED with today's date in
        // yyyy-MM-dd form, so the text changes before the list reloads. The reward passed in is
        // left unchanged.
        val shown = if (redeemed) reward.copy(status = SpecialRewardStatus.REDEEMED.name, redeemDate = LocalDate.now().toString()) else reward
        Text(text = rewardStatusText(shown), color = AppColors.TextSecondary, style = AppTextStyles.BodySmall)
        Spacer(modifier = Modifier.size(24.dp))
        // Only a claimed reward offers redemption. The button is disabled while the view model
        // reports loading, which keeps a second tap from raising the flag during a request.
        if (isClaimed.value) {
            // The id is stored before the flag rises, so it is already in place when
            // handleRedeemRequest sees the raised flag and launches redeem.
            Button(
                onClick = {
                    viewModel.rewardId = reward.id
                    redeemRequested.value = true
                },
                enabled = !loading,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
            ) {
                Text(text = stringResource(R.string.special_reward_redeem), color = Color.White)
            }
        }
        // Close waits for the sheet's hide animation. invokeOnCompletion also runs when the hide
        // job is cancelled, so the dismissal happens either way.
        TextButton(
            onClick = {
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    dismissSpecialReward(onDismiss, viewModel, redeemRequested)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.close), color = AppColors.Primary)
        }
    }
}

/**
 * The price dialog's body: title, subtitle and the total for [quantity]; the limit notes tell
 * whether more can be added. The main button goes on ([onNavigate]), the other closes.
 */
@Composable
fun PriceDialogContent(
    onDismiss: () -> Unit,
    quantity: Int,
    price: Price?,
    title: String?,
    subtitle: String?,
    selected: Boolean,
    onNavigate: () -> Unit,
    isBelowLimit: MutableState<Boolean>,
    isAtLimit: MutableState<Boolean>,
) {
    Surface(shape = RoundedCornerShape(12.dp), color = AppColors.Background, modifier = Modifier.padding(24.dp)) {
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            title?.let { Text(text = it, color = AppColors.TextTitle, style = AppTextStyles.Title, textAlign = TextAlign.Center) }
            subtitle?.let { Text(text = it, color = AppColors.TextPrimary, style = AppTextStyles.Body, textAlign = TextAlign.Center) }
            if (price != null) {
                Spacer(modifier = Modifier.size(16.dp))
                // The total is the unit value times quantity, and both are printed with
                // price.decimals places in the default locale. For example, value 4.5, quantity 3,
                // decimals 2 and currency EUR give "3 x 4.50 = 13.50 EUR", with a comma as
                // separator in locales that use one.
                val total = price.value * quantity
                Text(
                    text = "$quantity x " + String.format("%.${price.decimals}f", price.value) + " = " +
                        String.format("%.${price.decimals}f", total) + " " + price.currency,
                    color = AppColors.TextPrimary,
                    style = AppTextStyles.Label,
                )
            }
            // The at-limit note wins: with both flags up only it shows, and with neither there is
            // no note and no spacer.
            if (isAtLimit.value) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = stringResource(R.string.price_limit_reached), color = AppColors.TextSecondary, style = AppTextStyles.BodySmall)
            } else if (isBelowLimit.value) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = stringResource(R.string.price_below_limit), color = AppColors.TextSecondary, style = AppTextStyles.BodySmall)
            }
            Spacer(modifier = Modifier.size(24.dp))
            // The button's colour follows selected, but the button stays enabled and runs
            // onNavigate either way.
            Button(
                onClick = onNavigate,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = if (selected) AppColors.Primary else AppColors.Secondary),
            ) {
                Text(text = stringResource(R.string.continue_button), color = Color.White)
            }
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.close), color = AppColors.Primary) }
        }
    }
}

/** The line under the selected invitation tab. */
@Composable
fun InvitationTabIndicator(tabPositions: List<TabPosition>, selectedTab: MutableIntState) {
    // The merged content lambda's tab indicator (kind 10).
    app.ui.compose.SwitchingComposableLambda(selectedTab, 10).invoke(tabPositions, androidx.compose.runtime.currentComposer, 0)
}

/**
 * The two invitation tabs. Leaving the status tab while an invitation is pending asks first (the
 * disable sheet) and raises [invitationDisabled], so the tabs go back to the overview once the
 * invitation is disabled.
 */
@Composable
fun InvitationTabItems(
    tabTitles: List<String>,
    onOverviewTabClick: (() -> Unit)?,
    showBottomSheet: MutableState<Boolean>,
    invitation: Invitation?,
    onInvitationTabClick: (() -> Unit)?,
    selectedTab: MutableIntState,
    invitationDisabled: MutableState<Boolean>,
) {
    // One tab is made per title, in list order; index 0 is the overview and every other index
    // takes the invitation branch.
    tabTitles.forEachIndexed { index, title ->
        Tab(
            selected = selectedTab.intValue == index,
            onClick = {
                if (index == 0) {
                    // A pending invitation keeps the overview tab from opening: selectedTab stays
                    // as it is, and the disable sheet is shown with invitationDisabled raised for
                    // the host.
                    if (invitation?.state == InvitationState.PENDING) {
                        invitationDisabled.value = true
                        showBottomSheet.value = true
                    } else {
                        // With no invitation, or one in any other state, the switch happens at
                        // once.
                        selectedTab.intValue = 0
                        // A null callback is skipped, and the tab still switches.
                        onOverviewTabClick?.invoke()
                    }
                } else {
                    // Moving to a non-overview tab is never checked against the invitation's
                    // state.
                    selectedTab.intValue = index
                    onInvitationTabClick?.invoke()
                }
            },
            text = {
                Text(
                    text = title,
                    color = if (selectedTab.intValue == index) AppColors.Primary else AppColors.TextSecondary,
                    style = AppTextStyles.Label,
                )
            },
        )
    }
}

/** The add-voucher sheet's body: the code field, the message for [messageRes] (0 for none), add and cancel. */
@Composable
fun AddVoucherSheetContent(
    messageRes: Int,
    ctaAddVoucher: (String) -> Unit,
    onDismiss: () -> Unit,
    voucherCode: MutableState<String>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(text = stringResource(R.string.add_voucher_title), color = AppColors.TextTitle, style = AppTextStyles.Title)
        Spacer(modifier = Modifier.size(16.dp))
        // Every edit is trimmed before it is stored, so spaces at either end never stay. Pasting "
        // AB12 " leaves "AB12", and a space typed at the end disappears at once.
        OutlinedTextField(
            value = voucherCode.value,
            onValueChange = { voucherCode.value = it.trim() },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = messageRes != 0,
            label = { Text(text = stringResource(R.string.add_voucher_hint)) },
        )
        // Zero means no message. Any other value is a string resource shown in the error colour,
        // and the same value marks the field above as an error.
        if (messageRes != 0) {
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = stringResource(messageRes), color = AppColors.error, style = AppTextStyles.BodySmall)
        }
        Spacer(modifier = Modifier.size(24.dp))
        // Add is enabled only for a non-blank code, and ctaAddVoucher receives the trimmed text as
        // stored; the sheet does not close itself.
        Button(
            onClick = { ctaAddVoucher(voucherCode.value) },
            enabled = voucherCode.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
        ) {
            Text(text = stringResource(R.string.add_voucher_add), color = Color.White)
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.close), color = AppColors.Primary)
        }
    }
}

/** The nav root's host: one start screen whose button goes to browsing. */
@Composable
fun NavigationRootContent(navController: NavHostController, goToBrowse: () -> Unit) {
    // The route given to composable must match startDestination; the graph holds only that one
    // destination.
    NavHost(navController = navController, startDestination = "root_start") {
        composable("root_start") {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.root_empty), color = AppColors.TextPrimary, style = AppTextStyles.Body, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(16.dp))
                // goToBrowse is the caller's callback; this host's navController is not used to
                // leave the start screen.
                Button(onClick = goToBrowse, colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)) {
                    Text(text = stringResource(R.string.browse), color = Color.White)
                }
            }
        }
    }
}

/** The disable-invitation sheet's body: the question, the confirm button and cancel. */
@Composable
fun DisableInvitationSheetContent(
    ctaDisableInvitation: () -> Unit,
    density: Density,
    onDismiss: () -> Unit,
    margins: Margins,
) {
    // Padding comes from margins one side at a time, so the caller sets each edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(margins.start, margins.top, margins.end, margins.bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.disable_invitation_title), color = AppColors.TextTitle, style = AppTextStyles.Title, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = stringResource(R.string.disable_invitation_message), color = AppColors.TextPrimary, style = AppTextStyles.Body, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.size(24.dp))
        // Confirm only runs ctaDisableInvitation; closing the sheet is left to the caller or to
        // the close button.
        Button(
            onClick = ctaDisableInvitation,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
        ) {
            Text(text = stringResource(R.string.disable_invitation_confirm), color = Color.White)
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.close), color = AppColors.Primary)
        }
    }
}

/** The info card's body: one line per entry. */
@Composable
fun InfoCardContent(data: List<Any>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Each entry is printed with toString, so its text depends on the entry's own type; an
        // empty list draws nothing but the padding.
        data.forEach { Text(text = it.toString(), color = Color.White, style = AppTextStyles.Body) }
    }
}

/**
 * An order card's body: the item line and purchase time, the shipping notice, the delivery
 * address and the parcel tracking links.
 */
@Composable
fun OrderCardContent(
    order: Order,
    purchaseTime: String,
    onTrackParcelClicked: (String?, String, String) -> Unit,
    itemText: String,
) {
    // background comes before padding in the modifier chain, so the background also fills the
    // 16.dp padding around the content.
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.Background).padding(16.dp)) {
        // The state's enum name is passed as the fourth text exactly as it stands.
        TwoLineInfoRows(itemText, order.storeName, purchaseTime, order.state.name)
        ShippingNotice(order.state)
        Spacer(modifier = Modifier.size(16.dp))
        DeliveryAddress(order)
        // The tracking URLs are null when the order has no additional information;
        // onTrackParcelClicked is passed on unchanged.
        OrderTrackingLinks(order.itemName, order.state, order.additionalOrderInformation?.trackAndTraceUrls, onTrackParcelClicked)
    }
}

/** The amount field with its currency; every change goes to [onValueChanged]. */
@Composable
fun MoneyInputFields(
    focusRequester: FocusRequester,
    money: String,
    onValueChanged: (String) -> Unit,
    currency: String,
) {
    // The field takes the width left by the currency text. The caller's focusRequester is attached
    // to the field, so requesting focus reaches it only while this row is in the composition.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The field shows only money: an edit appears once the caller stores it and passes it
        // back. onValueChanged receives the raw text; the decimal keyboard suggests keys but does
        // not restrict what is entered.
        OutlinedTextField(
            value = money,
            onValueChange = onValueChanged,
            modifier = Modifier.weight(1f).focusRequester(focusRequester),
            singleLine = true,
            textStyle = AppTextStyles.Display.copy(color = AppColors.TextPrimary, textAlign = TextAlign.End),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = currency, color = AppColors.TextPrimary, style = AppTextStyles.Display)
    }
}
