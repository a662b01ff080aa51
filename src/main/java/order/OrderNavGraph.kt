package order

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.ActivityTransitions
import app.invitation.Margins
import app.order.flow.InvitationActionHandler
import app.order.flow.InvitationLoadCoroutine
import app.country.LoadingController
import app.order.screens.OrderContent
import app.order.ui3.RedeemModalSheetContent
import app.order.ui3.OrderDetailsContent
import app.order.ui3.OrderSummaryContent
import app.screens.DisableInvitationBottomSheet
import app.screens.RatingRow
import app.ui.compose.SetStateAction
import app.order.ui3.UserStatus
import app.ui.screen.ConfirmationDialog
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import routes.StartRoute
import sheets.OrderSheet

/**
 * The pages of the surprise-bag order screen, built by its Compose content (ScreenContent index
 * 14) from the state holders it remembers: [StartRoute] shows the order the activity's view model
 * follows (and, once collected, the stars that open its rating; the swipe that collects it opens
 * the redeem sheet), [OrderContent] the order's item with its inventory updates.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrderNavGraph(
    val activity: SurpriseBagOrderActivity,
    val dialogVisible: MutableState<*>,
    val sheetVisible: MutableState<*>,
    val sheetType: MutableState<*>,
    val canCancel: MutableState<*>,
    val showRating: MutableState<*>,
    val selectedRating: MutableState<*>,
    /** The user's standing with the order's invitation (a UserStatus), set when the device is offline. */
    val userStatus: MutableState<*>,
    val isProcessing: MutableState<*>,
    val sheetState: SheetState,
    val scope: CoroutineScope,
    val detailsState: State<*>,
    val orderState: State<*>,
    val navController: NavHostController,
    val loadingState: State<*>,
) : (NavGraphBuilder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<StartRoute> {
            val order = detailsState.value as Order?
            if (order == null) {
                // The first answer is awaited; a failed one closes the screen.
                if (loadingState.value == true) Loading()
                return@composable
            }
            Column {
            // A buyer's order that a friend collects shows as the order screen's delegated card.
            if (order.state == OrderState.COLLECTION_DELEGATED) {
                OrderSummaryContent(isFavorite = false, isCollectable = false, order = order, onStoreClick = { openStore(order) }, onRefresh = { activity.viewModel.refreshOrder() })
            } else OrderDetailsContent(
                quantityState = null,
                swipeState = null,
                order = order,
                // The order's main action collects it at the store, under the redeem sheet.
                onTimeout = {
                    openSheet(OrderSheet.REDEEM)
                    activity.viewModel.redeemOrder()
                },
                onStoreClick = { openStore(order) },
                onInventoryClick = order.itemId?.let { itemId -> { navController.navigate(OrderContent(itemId, true)) } },
                pickupState = dialogVisible as MutableState<Boolean>,
                onCancel = { activity.viewModel.cancelOrder() },
                isEnabled = isProcessing.value != true && orderState.value != OrderState.CANCELLED,
                buttonState = canCancel as MutableState<Boolean>,
            )
            // The buyer of an active order may ask a friend to collect it: sharing makes the order's
            // invitation (or enables it again); while it waits to be accepted it can be disabled.
            if (order.state == OrderState.ACTIVE && order.invitationId == null && !order.isCharity) {
                if (activity.viewModel.invitationState.collectAsState().value?.state == InvitationState.PENDING) {
                    TextButton(onClick = { openSheet(OrderSheet.INVITATION) }) { Text(stringResource(R.string.orders_invitation_disable)) }
                } else {
                    TextButton(onClick = { shareInvitation(order) }) { Text(stringResource(R.string.orders_invitation_share)) }
                }
            }
            // The user an invitation passed the order on to may give it back to its buyer.
            if (order.state == OrderState.ACTIVE && order.invitationId != null) {
                TextButton(onClick = { openSheet(OrderSheet.INVITATION) }) { Text(stringResource(R.string.orders_invitation_return)) }
            }
            // The invitation sheet: the buyer confirms disabling the invitation, the collector
            // giving the order back; each action hides the sheet and clears sheetVisible.
            if (sheetVisible.value == true && sheetType.value == OrderSheet.INVITATION) {
                val flag = sheetVisible as MutableState<Boolean>
                if (order.invitationId == null) {
                    DisableInvitationBottomSheet(sheetState, { InvitationActionHandler(activity, userStatus, scope, sheetState, flag, 0).invoke() }, { flag.value = false }, Margins())
                } else {
                    ConfirmationDialog({ InvitationActionHandler(activity, userStatus, scope, sheetState, flag, 1).invoke() }, { flag.value = false })
                }
            }
            // Offline the invitation handlers only set userStatus: GENERIC and DISABLE_INVITATION
            // each say the device is offline, and their OK sets NONE again (SetStateAction 25, 26).
            val status = userStatus.value
            if (status == UserStatus.GENERIC || status == UserStatus.DISABLE_INVITATION) {
                val dismiss = SetStateAction(userStatus, if (status == UserStatus.GENERIC) 25 else 26)
                AlertDialog(
                    onDismissRequest = { dismiss.invoke() },
                    confirmButton = { TextButton(onClick = { dismiss.invoke() }) { Text(stringResource(R.string.ok)) } },
                    text = { Text(stringResource(R.string.errors_genericNoInternet)) },
                )
            }
            // A collected order that is not rated yet asks for its stars; a star opens the rating.
            if (order.canBeRated && showRating.value == true) {
                RatingRow(Modifier.padding(24.dp), selectedRating.value as Int?) { stars ->
                    (selectedRating as MutableState<Int?>).value = stars
                    activity.openRating(order, stars)
                }
            }
            }
            if (sheetVisible.value == true && sheetType.value == OrderSheet.REDEEM) RedeemSheet(order)
        }
        builder.composable<OrderContent> { entry ->
            val route = entry.toRoute<OrderContent>()
            val order = detailsState.value as Order?
            OrderSummaryContent(
                isFavorite = false,
                isCollectable = false,
                order = order?.takeIf { it.itemId?.value == route.itemId },
            )
        }
    }

    /**
     * The redeem sheet opened by the swipe: a spinner until the order is collected, then the "order
     * confirmed" animation; its close button (or three minutes) closes it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RedeemSheet(order: Order) {
        val played = remember { mutableStateOf(false) }
        val redeemed = remember { mutableStateOf(false) }
        val tracker = remember { LoadingController(activity) }
        // The sheet's own scope, on the main thread's handler: leaving the sheet stops its
        // confirmation and its auto-dismiss.
        val sheetScope = rememberCoroutineScope { Dispatchers.Main }
        LaunchedEffect(orderState.value) { redeemed.value = orderState.value == OrderState.REDEEMED }
        val dismiss = remember { { (sheetVisible as MutableState<Boolean>).value = false } }
        ModalBottomSheet(onDismissRequest = dismiss, sheetState = sheetState) {
            with(RedeemModalSheetContent(Modifier, order, sheetScope, dismiss, activity, activity.viewModel, 0, tracker, played, redeemed)) { invoke() }
        }
    }

    /** Shows the order's sheet of [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun openSheet(type: OrderSheet) {
        (sheetType as MutableState<OrderSheet>).value = type
        (sheetVisible as MutableState<Boolean>).value = true
    }

    /** Shares the order: its invitation is made or enabled again on the backend. */
    private fun shareInvitation(order: Order) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { InvitationLoadCoroutine(viewModel).invoke() }
        viewModel.trackEvent(AnalyticsEvent.ACTION_SEND_INVITATION, mapOf(AnalyticsAttribute.ORDER_ID to order.orderId))
    }

    private fun openStore(order: Order) {
        val intent = Intent(activity, StoreViewActivity::class.java)
        intent.putExtra("storeId", order.storeId)
        intent.putExtra("openedFrom", "ORDER")
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }
}

@androidx.compose.runtime.Composable
private fun Loading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
