package app.donation.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import kotlinx.coroutines.launch

/**
 * Reserves [item] as a donation of [amount] bags; [onDone] closes the screen once the order
 * exists, and a failure shows a toast and keeps the screen.
 */
fun DonationItemViewModel.donate(item: CharityItem, amount: Int, context: Context, onDone: () -> Unit) {
    if (amount <= 0) return
    mutableLoading.value = true
    viewModelScope.launch {
        itemRepository.api.createOrder(item.information.itemId.value, CreateOrderRequestV8())
            .onSuccess {
                onDone()
            }
            .onFailure {
                Toast.makeText(context, R.string.txt_network_connectivity_error_heading, Toast.LENGTH_SHORT).show()
            }
        mutableLoading.value = false
    }
}

/** Passes the shown item on to another charity; [onDone] closes the screen once the server took it. */
fun DonationItemViewModel.passOn(context: Context, onDone: () -> Unit) {
    val current = item.value ?: return
    viewModelScope.launch {
        itemRepository.api.passOnCharityItem(current.information.itemId.value)
            .onSuccess { onDone() }
            .onFailure { Toast.makeText(context, R.string.txt_network_connectivity_error_heading, Toast.LENGTH_SHORT).show() }
    }
}

/** Makes the shown charity item a favourite; [favorite] turns true once the server accepts it. */
fun DonationItemViewModel.addFavorite() {
    val current = item.value ?: return
    if (favorite.value == true) return
    viewModelScope.launch {
        itemRepository.toggleFavorite(current, "donation").onSuccess { favorite.value = true }
    }
}
