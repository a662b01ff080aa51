package com.app.tgtg.activities.orderview.surprisebag

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.common.ActivityTransitions
import app.compose.screens.BaseInjectableActivity
import app.compose.screens.ScreenContent
import app.helpdesk.CategoryMapper
import app.order.flow.CollectActivityFlowCoroutine
import app.order.flow.InvitationDataProvider
import app.order.flow.InvitationDialogHandler
import app.order.flow.OrderViewModel
import app.order.ui3.InvitationCard
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation
import com.app.tgtg.model.remote.order.Order
import com.google.android.material.snackbar.Snackbar
import flags.Flags
import kotlinx.coroutines.launch
import settings.AppSettings2
import W7.SharePanelBuilder

/**
 * The surprise-bag order screen: the order's status, countdown and redeem swipe, or an order
 * invitation opened from a link. Opened with "ORDERID" (an [OrderId]) or "invitationId" for an
 * order, or with "invitationFromDeeplink" (an invitation's external id) for an invitation that is
 * not accepted yet; "from_rating_notification" tells that a rating link opened it. Callers start it
 * for result (request 333). The screen itself is the Compose content ScreenContent index 14, whose
 * navigation graph hosts the order pages.
 */
class SurpriseBagOrderActivity : BaseInjectableActivity(21) {

    companion object {
        /** The flag value the merged click callbacks read before they write their state. */
        @JvmField
        var DEFAULT_FLAG = 0

        @JvmField
        var ZERO = 0

        /** Compose stability marker of this class, read by its restart lambdas. */
        @JvmField
        var stability = 0

        /**
         * The form the merged callbacks call with a mask of the arguments left out: bit 0 leaves
         * out [invitation].
         */
        @JvmStatic
        fun showInvitationOrder(
            activity: SurpriseBagOrderActivity,
            invitation: Invitation?,
            orderData: OrderDataForInvitation?,
            mask: Int,
        ) {
            activity.showInvitationOrder(if (mask and 1 != 0) null else invitation, orderData)
        }
    }

    val viewModel: OrderViewModel by viewModels()

    lateinit var helpDeskConstant: CategoryMapper
    lateinit var navigationHolder: Flags
    lateinit var analyticsHolder: SharePanelBuilder

    /** Set once the pickup-interval (late confirmation) dialog has been answered. */
    @JvmField
    var pickupIntervalShown = false

    /** The order data of an invitation the user is about to accept; non-null shows the dialog. */
    val pendingInvitationOrder: MutableState<OrderDataForInvitation?> = mutableStateOf(null)

    private val backPressedCallback = T_2(this, 22)

    /** True while the screen waits for what it was opened for; a failed load ends it. */
    private val loading = mutableStateOf(false)

    /**
     * Asks for the notification or calendar permission. A refusal that the system will no longer
     * ask about is remembered, so the screen stops asking and shows its settings dialog instead.
     */
    val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            result.forEach { (permission, granted) ->
                if (!granted && !shouldShowRequestPermissionRationale(permission)) {
                    val key = when (permission) {
                        Manifest.permission.POST_NOTIFICATIONS -> "notificationPermissionPermanentlyDenied"
                        else -> "calendarPermissionPermanentlyDenied"
                    }
                    AppSettings2.appsettings.edit().putBoolean(key, true).apply()
                }
            }
        }

    /** The order this screen was opened for, null for an invitation not accepted yet. */
    val orderId: String?
        get() = intent.getParcelableExtra<OrderId>("ORDERID")?.value

    val isFromRatingNotification: Boolean
        get() = intent.getBooleanExtra("from_rating_notification", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order view model reads its order from the "orderId" route argument of its saved
        // state, which starts from the intent's extras: the order id is handed over under that key
        // before the view model is made.
        orderId?.let { intent.putExtra("orderId", it) }
        enableEdgeToEdge()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // A failed load (or no order id at all) is reported, ends the loading and closes the screen.
        lifecycleScope.launch { CollectActivityFlowCoroutine(viewModel, loading, this@SurpriseBagOrderActivity) { loading.value = false }.invoke() }

        // The link of an invitation made for the order is shared through the system's chooser.
        lifecycleScope.launch { viewModel.shareLinks.collect { startActivity(Intent.createChooser(SharePanelBuilder.createShareIntent(it, null), null)) } }

        // An order the user gave back to its buyer is no longer theirs: the screen closes.
        lifecycleScope.launch { viewModel.acceptedInvitation.collect { if (it) finishAfterTransition() } }

        // An invitation opened from its link shows the invitation until it is accepted; an order
        // passed on by an accepted invitation is read through the invitation.
        val invitation = mutableStateOf<InvitationFromDeeplinkResponse?>(null)
        val fromLink = intent.getStringExtra("invitationFromDeeplink") != null
        if (fromLink) {
            lifecycleScope.launch {
                viewModel.loadInvitation(null)
                invitation.value = viewModel.invitationHolder.state.value
            }
        }
        intent.getStringExtra("invitationId")?.let { lifecycleScope.launch { viewModel.loadInvitationOrder(it) } }
        val content = ScreenContent(this, 14)
        setContent {
            if (fromLink && viewModel.detailsState.collectAsState().value == null) InvitationContent(invitation) else content(currentComposer, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A rating is passed on to the caller with the same extras; the order then shows it.
            128 -> {
                setResult(128, data)
                viewModel.refreshOrder()
            }
            // The help screen closed the order (for example after a refund): so does this one.
            1000 -> if (resultCode == 1002) {
                setResult(1002)
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** Opens the help center on the help for this order; its result comes back as request 1000. */
    fun openHelpCenter() {
        val intent = Intent(this, HelpCenterActivity::class.java)
        intent.putExtra("GO_TO_ORDER_HELP", true)
        orderId?.let { intent.putExtra("ORDERID", OrderId(it)) }
        startActivityForResult(intent, 1000, ActivityTransitions.options(this))
    }

    /** Opens the rating of [order] with the [stars] given; its result comes back as request 128. */
    fun openRating(order: Order, stars: Int) {
        val intent = Intent(this, RatingActivity::class.java)
        intent.putExtra("order", order)
        intent.putExtra("rating", stars)
        startActivityForResult(intent, 128, ActivityTransitions.options(this))
    }

    /** Opens the order help for the store of an invitation. */
    fun openHelpUrl(storeId: String) {
        val intent = Intent(this, HelpCenterActivity::class.java)
        intent.putExtra("GO_TO_ORDER_HELP", true)
        intent.putExtra("storeId", storeId)
        startActivityForResult(intent, 1000, ActivityTransitions.options(this))
    }

    /** Asks to accept the invitation for [orderData]; nothing shows while it is not loaded. */
    fun showInvitationOrder(invitation: Invitation?, orderData: OrderDataForInvitation?) {
        pendingInvitationOrder.value = orderData
    }

    /** An app update finished downloading: offer to restart into it. */
    suspend fun handleInstallCompleted() {
        Snackbar.make(findViewById(android.R.id.content), R.string.orders_update_ready, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.orders_update_restart) {
                packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(launch)
                }
                finishAffinity()
            }
            .show()
    }

    /**
     * An invitation opened from a link, before it is accepted: the invitation card with accept,
     * decline and help, and the confirmation dialog that accepts it.
     */
    @Composable
    fun InvitationContent(state: MutableState<InvitationFromDeeplinkResponse?>) {
        val orderData = state.value?.orderDataForInvitation
        if (orderData == null) {
            if (loading.value) CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            return
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            InvitationCard(orderData, { InvitationDataProvider(this@SurpriseBagOrderActivity, state, 1).invoke() }, true)
            TextButton(onClick = { InvitationDataProvider(this@SurpriseBagOrderActivity, state, 0).invoke() }) {
                Text(stringResource(R.string.orders_invitation_decline))
            }
            TextButton(onClick = { InvitationDataProvider(this@SurpriseBagOrderActivity, state, 2).invoke() }) {
                Text(stringResource(R.string.orders_invitation_help))
            }
        }
        val pending = pendingInvitationOrder.value
        if (pending != null) {
            val dialogVisible = mutableStateOf(true)
            AlertDialog(
                onDismissRequest = { pendingInvitationOrder.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        pendingInvitationOrder.value = null
                        // Kind 7 accepts the loaded invitation.
                        InvitationDialogHandler(this@SurpriseBagOrderActivity, dialogVisible, 7).invoke()
                    }) { Text(stringResource(R.string.orders_invitation_accept)) }
                },
                dismissButton = {
                    TextButton(onClick = { pendingInvitationOrder.value = null }) {
                        Text(stringResource(R.string.orders_cancel))
                    }
                },
                title = { Text(stringResource(R.string.orders_invitation_confirm_title)) },
                text = {
                    Text(
                        stringResource(
                            R.string.orders_invitation_confirm_message,
                            pending.quantity,
                            pending.itemInfo.itemName.orEmpty(),
                            pending.storeInfo.storeName.orEmpty(),
                        )
                    )
                },
            )
        }
    }
}
