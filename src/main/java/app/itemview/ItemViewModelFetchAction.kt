package app.itemview

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The favourite toggle of the item screen's heart: runs [ToggleFavoriteTask] for [item]. */
class ItemViewModelFetchAction(
    private val viewModel: ItemViewModel,
    private val item: BasicItem,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToggleFavoriteTask(viewModel, item).run()
    }
}
