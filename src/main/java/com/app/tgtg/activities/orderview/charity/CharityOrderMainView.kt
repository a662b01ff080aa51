package com.app.tgtg.activities.orderview.charity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.lifecycle.Observer
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import app.order.buttons.OrderActionButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.order.viewmodel.OrderViewModel
import app.ui.AppColors
import com.app.tgtg.R

/**
 * The charity order: the item and store, how many, and the order's state; the user's name, which
 * the store sees at pickup, with a button to change it; the pickup document; while the order is
 * active, the action that collects it.
 */
@Composable
fun CharityOrderMainView(onEditName: () -> Unit, onDocument: () -> Unit, onCollect: () -> Unit, viewModel: OrderViewModel) {
    val order = produceState(viewModel.orderLiveData.value, viewModel) {
        val observer = Observer<Order> { value = it }
        viewModel.orderLiveData.observeForever(observer)
        awaitDispose { viewModel.orderLiveData.removeObserver(observer) }
    }.value ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(order.itemName.orEmpty(), style = MaterialTheme.typography.titleLarge)
        Text(order.storeNameAndBranch.orEmpty())
        Text(stringResource(R.string.orders_card_quantity, order.quantity))
        Text(order.state.name)
        Text(viewModel.userName.collectAsState().value)
        TextButton(onClick = onEditName) { Text(stringResource(R.string.first_name), color = AppColors.primary) }
        TextButton(onClick = onDocument) { Text(stringResource(R.string.orders_charity_documents_title), color = AppColors.primary) }
        if (order.state == OrderState.ACTIVE) OrderActionButton(order.quantity.toLong(), order.orderType, true, onCollect)
    }
}
