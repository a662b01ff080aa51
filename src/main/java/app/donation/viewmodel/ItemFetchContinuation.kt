package app.donation.viewmodel

import com.app.tgtg.model.remote.ItemId

/**
 * Sets loading, fetches the route's item, and calls hideLoading whether the fetch succeeds or
 * fails.
 */
internal suspend fun DonationItemViewModel.itemFetchContinuation(hideLoading: () -> Unit) {
    mutableLoading.value = true

    val result = itemRepository.fetchItem(ItemId(getItemId2()))

    if (result.isSuccess) {
        hideLoading()
    }

    val error: Throwable? = result.exceptionOrNull()
    if (error != null) {
        hideLoading()
        mutableLoading.value = false
    }
}
