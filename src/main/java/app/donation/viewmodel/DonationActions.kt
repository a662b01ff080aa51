package app.donation.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.support2.AppHelpers
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem
import kotlinx.coroutines.launch

/**
 * Reserves [item] through the checkout sheet, opened as the donation's checkout callback opens it
 * (tag "CHECKOUT", the charity return URL, a listener that does nothing): the sheet reserves the
 * bags (the order), starting at [amount], and hands the payment on as a donation's. The screen
 * stays, so [onDone] is not called.
 */
fun DonationItemViewModel.donate(item: CharityItem, amount: Int, context: Context, onDone: () -> Unit) {
    if (amount <= 0) return
    val checkout = AppHelpers.createPaymentDialog(item, savedStateHandle.get<String>("enter_from"), "https://charity.shop.example", true, NoOpLifecycleListener())
    checkout.requireArguments().apply {
        putBoolean("isDonation", true)
        putInt("quantity", amount)
    }
    checkout.show((context as AppCompatActivity).supportFragmentManager, "CHECKOUT")
    trackDonationEvent(AnalyticsEvent.CORE_PURCHASE_STARTED)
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
