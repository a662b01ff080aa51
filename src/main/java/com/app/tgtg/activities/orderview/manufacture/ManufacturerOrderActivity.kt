/*
 * Shows one order on a Compose screen, together with a rating survey and analytics for the screen.
 * onCreate subscribes to the view model's close and error flows, sets the content and then starts
 * loading the order whose id the view model supplies; if there is no id, the activity finishes.
 * The view model's order flow drives recomposition, and composition writes the order's state into
 * orderState so that onResume and the deferred screen tracking can read it. Survey progress is
 * held in pendingNpsItem and npsSubmitted, and onDestroy reports a survey that was shown but never
 * submitted.
 */
package com.app.tgtg.activities.orderview.manufacture

import app.compose.screens.BaseInjectableActivity
import Nd.TgtgAlertDialog
import app.analytics.AnalyticsAttribute
import app.ui.compose.SwitchingComposableLambda
import app.analytics.AnalyticsEvent
import U2.showOpenSettingsNotificationsDialog
import app.ui.AppColors
import app.common.DimensionUtils
import androidx.activity.T_2
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import app.ordersummary.ManufacturerOrderViewModel as UpdateHandler
import kotlinx.coroutines.launch
import q9.TgtgLoadingView
import app.helpdesk.CategoryMapper
import app.country.LoadingController
import y7.NpsItem
import y7.ViewState
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import java.util.Locale

class ManufacturerOrderActivity : BaseInjectableActivity(20) {

    val viewModel: UpdateHandler by viewModels()
    /**
     * Lazy, so the controller is created on first use; the dismiss call in onDestroy creates it if
     * nothing used it earlier.
     */
    private val loadingController by lazy { LoadingController(this) }
    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    private val backPressedCallback = T_2(this, 21)

    // Set when the screen could not be tracked yet because the order state was unknown.
    private var skipScreenTracking = false
    /**
     * Holds the survey item last marked as shown but not yet submitted; it is cleared on
     * submission so onDestroy does not report it a second time.
     */
    private var pendingNpsItem: NpsItem? = null
    /**
     * Once true, composition stops re-marking the survey item as pending.
     */
    private var npsSubmitted = false
    /**
     * Written during composition of the order content and read in onResume; it stays null until an
     * order has been rendered.
     */
    private var orderState: String? = null
    lateinit var categoryMapper: CategoryMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimensionUtils.setStatusBarColor(window, this, R.color.white, true)

        lifecycleScope.launch {
            // Each emission sets the result and then closes through the back dispatcher rather
            // than calling finish, so registered back callbacks still run.
            viewModel.closeScreen.collect { resultCode ->
                setResult(resultCode)
                onBackPressedDispatcher.onBackPressed()
            }
        }

        lifecycleScope.launch {
            viewModel.showError.collect { messageRes ->
                Toast.makeText(this@ManufacturerOrderActivity, messageRes, Toast.LENGTH_LONG).show()
            }
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)

        setLightStatusBar()

        // The state collected here recomposes the screen whenever the view model publishes a new
        // order or a null.
        setContent { renderOrderOrLoading(viewModel.orderStateFlow.collectAsState().value) }

        val orderId = viewModel.getOrderId()

        // The return keeps the error toast and finish from running when an id exists; with no id,
        // nothing is loaded and the screen closes.
        if (orderId != null) {
            viewModel.loadOrder(orderId)
            return
        }
        Toast.makeText(this, R.string.error_fetching_order, Toast.LENGTH_LONG).show()
        finishAfterTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
        val item = pendingNpsItem
        if (item != null) {
            trackNpsEvent(item, false)
        }
        backPressedCallback.remove()
        loadingController.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // The order is reloaded only after one has arrived; on the first resume the flow is
        // usually still null, so only the load started in onCreate runs.
        val order = viewModel.orderStateFlow.value
        if (order != null) {
            viewModel.loadOrder(order.orderId)
        }
        // On the first resume orderState is null, so this only sets skipScreenTracking, and the
        // order's first composition sends the screen event instead.
        trackOrderScreen(orderState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair is handled; the result code is passed on to the caller
        // and the screen closes.
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @Composable
    private fun renderOrderOrLoading(order: Order?) {
        // The loading view and the order content are independent checks, so both can render at
        // once; a null order with no collection flag renders nothing.
        val orderCollectedByRegister = viewModel.orderCollectedByRegister.collectAsState().value

        if (orderCollectedByRegister) TgtgLoadingView()

        if (order != null) renderOrderContent(order)
    }

    @Composable
    private fun renderOrderContent(order: Order) {
        val showNpsSurvey = remember { mutableStateOf(false) }
        val showNotificationsSettingsDialog = remember { mutableStateOf(false) }
        // Zero means the survey prompt has not been shown yet; the first composition that shows it
        // stores a non-zero timestamp, so later completions do not reopen it.
        val showSwipeTutorial = remember { mutableLongStateOf(0L) }

        // The enum name is upper-cased with the device locale, and this is the value later sent as
        // the tracked state.
        val state = order.state.name.uppercase(Locale.getDefault())
        orderState = state

        // This sends a screen event that was deferred because the state was unknown, and
        // trackOrderScreen then clears the flag, so the event is sent only once per deferral.
        if (skipScreenTracking) trackOrderScreen(state)

        // Starting a swipe reloads the order; if the view model has no id, nothing happens.
        val handleOrderSwipeStart: () -> Unit = {
            viewModel.getOrderId()?.let { viewModel.loadOrder(it) }
        }
        val handleOrderCollectionComplete: () -> Unit = {
            if (showSwipeTutorial.longValue == 0L) showNpsSurvey.value = true
        }
        // This is called from the order-modified dialog and opens the notification settings prompt
        // below.
        val handleOrdersModifiedOk: () -> Unit = { showNotificationsSettingsDialog.value = true }

        renderOrderScreen(
            order = order,
            handleOrderSwipeStart = handleOrderSwipeStart,
            handleOrderCollectionComplete = handleOrderCollectionComplete,
            handleOrdersModifiedOk = handleOrdersModifiedOk,
            content = { renderNpsSurvey(it) },
        )

        if (showNpsSurvey.value) {
            TgtgAlertDialog(
                title = 2132017368,
                message = 2132017366,
                positiveButtonColor = AppColors.primary,
                onPositiveClick = {
                    showNpsSurvey.value = false
                    onBackPressedDispatcher.onBackPressed()
                },
                negativeButtonText = 2132017365,
                onNegativeClick = { showNpsSurvey.value = false },
                negativeButtonColor = AppColors.neutral,
                onDismissRequest = { showNpsSurvey.value = false },
            )
            // The timestamp is written on each composition while the prompt is visible; only its
            // being non-zero matters to handleOrderCollectionComplete.
            showSwipeTutorial.longValue = System.currentTimeMillis()
        }

        if (showNotificationsSettingsDialog.value) {
            // Both callbacks only hide the prompt and take no other action.
            showOpenSettingsNotificationsDialog(
                true,
                { showNotificationsSettingsDialog.value = false },
                { showNotificationsSettingsDialog.value = false },
            )
        }
    }

    @Composable
    fun renderNpsSurvey(order: Order) {
        // The list always has exactly one element, so the items[0] read below cannot go out of
        // range.
        val items = listOf(
            NpsItem(
                order.orderId,
                ViewState.ViewStateRating,
                order.itemName!!,
                null,
                true,
            ),
        )

        val currentItem = items[0]
        // Runs on every composition until the survey is submitted to mark the shown item as
        // pending, so onDestroy can report it if it is never submitted.
        if (!npsSubmitted) submitNps(currentItem, isComplete = false)

        val npsModifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)

        // The factory runs once for each view instance, so the submit listener is attached only
        // once; a submission records the rating and marks the survey done.
        AndroidView(factory = { context ->
            NpsSurveyView(context, items).apply {
                setOnSubmitListener { submittedItem ->
                    submitNps(submittedItem, isComplete = true)
                }
            }
        }, modifier = npsModifier)
    }

    /**
     * With isComplete false, this only remembers the item; with true, it tracks completion,
     * records the rating, clears the pending item and sends the close and screen events.
     */
    fun submitNps(npsItem: NpsItem, isComplete: Boolean) {
        this.pendingNpsItem = npsItem
        if (isComplete) {
            viewModel.trackNpsAskScreenCompleted()
            viewModel.recordNpsRating(npsItem.orderId, npsItem.direction, npsItem.experience)

            this.pendingNpsItem = null
            npsSubmitted = true
            trackNpsEvent(npsItem, true)
        }
    }

    /**
     * A completed survey sends a close event followed by a screen event, while an abandoned one
     * from onDestroy sends only the screen event; both carry the same source, step and order id.
     */
    private fun trackNpsEvent(npsItem: NpsItem, isComplete: Boolean) {
        if (isComplete) {
            viewModel.trackEvent(
                AnalyticsEvent.ACTION_CLOSE_NPS,
                mapOf(
                    AnalyticsAttribute.NPS_SOURCE to "Order_Overview",
                    AnalyticsAttribute.NPS_STEP to npsItem.viewState.toEventValue(),
                    AnalyticsAttribute.ORDER_ID to npsItem.orderId,
                ),
            )
        }
        viewModel.trackEvent(
            AnalyticsEvent.SCREEN_NPS_SURVEY,
            mapOf(
                AnalyticsAttribute.NPS_SOURCE to "Order_Overview",
                AnalyticsAttribute.NPS_STEP to npsItem.viewState.toEventValue(),
                AnalyticsAttribute.ORDER_ID to npsItem.orderId,
            ),
        )
    }

    @Composable
    private fun renderOrderScreen(
        order: Order,
        handleOrderSwipeStart: () -> Unit,
        handleOrderCollectionComplete: () -> Unit,
        handleOrdersModifiedOk: () -> Unit,
        content: @Composable (Order) -> Unit,
    ) {
        val scrollState: ScrollState = rememberScrollState()

        // While this state is true, the order-modified dialog is shown on top of the content.
        val dialogVisibilityState = viewModel.dialogState.collectAsState()

        // The state is computed once and remembered: it starts true on screens that are not large
        // and false on large ones.
        val showRefreshOrder = remember { mutableStateOf(!DimensionUtils.isLargeScreen(this)) }

        Scaffold(
            topBar = {
                OrderTopBar(onBackClick = { onBackPressedDispatcher.onBackPressed() })
            },
        ) { paddingValues ->
            OrderScreenContent(
                order = order,
                scrollState = scrollState,
                paddingValues = paddingValues,
                showRefreshOrder = showRefreshOrder,
                onOrderSwipeStart = handleOrderSwipeStart,
                onOrderCollectionComplete = handleOrderCollectionComplete,
                // A tracking link is tracked and opened through the merged content lambda (kind 8).
                onTrackParcel = { link, label -> SwitchingComposableLambda(this, 8).invoke(order.orderId, link, label) },
                content = { content(order) },
            )

            if (dialogVisibilityState.value) DialogOrderModifiedException(handleOrdersModifiedOk)
        }
    }

    private fun trackOrderScreen(state: String?) {
        // A null state defers tracking until the next composition of the order content.
        if (state == null) {
            skipScreenTracking = true
            return
        }

        // The item type, cancelling entity and payment state are null until an order is in the
        // flow.
        val analyticsAttributes: HashMap<AnalyticsAttribute, Any?> = hashMapOf(
            AnalyticsAttribute.STATE to state,
            AnalyticsAttribute.SWIPE_ACTIVE to false,
            AnalyticsAttribute.NOTIFICATION_ENABLED to NotificationManagerCompat.from(this).areNotificationsEnabled(),
            AnalyticsAttribute.ORDER_ID to viewModel.getOrderId(),
            AnalyticsAttribute.ITEM_TYPE to viewModel.orderStateFlow.value?.orderTypeMappedToItemTypeForTracking(),
            AnalyticsAttribute.CANCELLING_ENTITY to viewModel.orderStateFlow.value?.cancellingEntity,
            AnalyticsAttribute.PAYMENT_STATE to viewModel.orderStateFlow.value?.paymentState,
        )

        viewModel.trackEvent(
            AnalyticsEvent.SCREEN_ORDER,
            analyticsAttributes,
        )

        skipScreenTracking = false
    }

    companion object {
        /** The flag value the merged click callbacks read before they write their state. */
        @JvmField
        var DEFAULT_FLAG = 0
    }
}
