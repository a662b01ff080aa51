package com.app.tgtg.activities.orderview.manufacture

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/** Dark status bar icons over the screen's light top bar. */
internal fun Activity.setLightStatusBar() {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}

/** The order screen's top bar: back, and the screen's title. */
@Composable
internal fun OrderTopBar(onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.orders_back), color = AppColors.primary) }
        Text(stringResource(R.string.orders_manufacturer_order_title), style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The manufacturer order: what was bought, from whom, its state, and the content under it (the
 * survey). A redeemed order reports its collection once; [showRefreshOrder] offers reloading it.
 */
@Composable
internal fun OrderScreenContent(
    order: Order,
    scrollState: ScrollState,
    paddingValues: PaddingValues,
    showRefreshOrder: MutableState<Boolean>,
    onOrderSwipeStart: () -> Unit,
    onOrderCollectionComplete: () -> Unit,
    onTrackParcel: (String, String) -> Unit,
    content: @Composable () -> Unit,
) {
    if (order.state == OrderState.REDEEMED) {
        LaunchedEffect(order.orderId) { onOrderCollectionComplete() }
    }
    Column(
        Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState).padding(16.dp),
    ) {
        Text(order.itemName.orEmpty(), style = MaterialTheme.typography.titleLarge)
        Text(order.storeNameAndBranch.orEmpty())
        Text(stringResource(R.string.orders_card_quantity, order.quantity))
        Text(order.state.name)
        if (showRefreshOrder.value) {
            TextButton(onClick = onOrderSwipeStart) { Text(stringResource(R.string.orders_refresh), color = AppColors.primary) }
        }
        // A shipped order's tracking pages; a link hands its address and label to [onTrackParcel].
        app.screens.OrderTrackingLinks(order.itemName, order.state, order.additionalOrderInformation?.trackAndTraceUrls) { _, link, label ->
            onTrackParcel(link, label)
        }
        content()
    }
}

/** Tells the user the order was changed by the store; [onOk] runs when they acknowledge it. */
@Composable
internal fun DialogOrderModifiedException(onOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = onOk,
        title = { Text(stringResource(R.string.orders_order_changed_title)) },
        text = { Text(stringResource(R.string.orders_order_changed_message)) },
        confirmButton = { TextButton(onClick = onOk) { Text(stringResource(android.R.string.ok)) } },
    )
}
