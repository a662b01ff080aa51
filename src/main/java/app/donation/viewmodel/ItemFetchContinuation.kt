package app.donation.viewmodel

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.CharityItem

/**
 * Sets loading, fetches the route's item, and calls hideLoading whether the fetch succeeds or
 * fails; a failure sets fetchError.
 */
internal suspend fun DonationItemViewModel.itemFetchContinuation(hideLoading: () -> Unit) {
    mutableLoading.value = true

    val result = itemRepository.fetchItem(ItemId(getItemId2()))

    if (result.isSuccess) {
        item.value = result.getOrNull() as? CharityItem
        hideLoading()
    }

    val error: Throwable? = result.exceptionOrNull()
    if (error != null) {
        hideLoading()
        mutableLoading.value = false
        fetchError.value = true
    }
}
