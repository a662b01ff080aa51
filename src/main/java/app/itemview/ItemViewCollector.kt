package app.itemview

import androidx.lifecycle.asFlow
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Runs while the item screen lives: the bottom bar follows the view model's loading state, in
 * while a load runs and out once it ends.
 */
class ItemViewCollector(private val activity: ItemViewActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loading.asFlow()
            .map { it == true }
            .distinctUntilChanged()
            .collect { isLoading -> activity.animateLoadingView(isLoading) }
    }
}
