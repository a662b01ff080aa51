package app.hiddenstores

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope

/** Removes [item] from the hidden stores; the list is shown again when the answer arrives. */
class HiddenStoresSuspendLambda(
    private val viewModel: HiddenStoresViewModel,
    private val item: BasicItem,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remove(item)
    }
}
