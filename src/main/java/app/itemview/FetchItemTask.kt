/*
 * Fetches one item through the repository's API as a suspending call, passing the auth token, an
 * item request built from the optional location, the shared cookie and a fresh auth signature.
 */
package app.itemview

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import app.order.redeem.ItemRepository

internal class FetchItemTask(
    private val repository: ItemRepository,
    private val authToken: String,
    private val latLng: LatLngInfo?
) {
    suspend fun run(): Result<BasicItem> {
        // mapCatching turns a failed cast to BasicItem into a failed Result instead of a thrown
        // exception.
        return repository.api.getItem(
            authToken,
            ItemRequest(latLng),
            ItemRepository.getCookie(),
            repository.getAuthSignature()
        ).mapCatching { it as BasicItem }
    }
}
