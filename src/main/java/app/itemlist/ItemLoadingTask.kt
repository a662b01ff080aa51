package app.itemlist

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the manufacturer item screen's scrolling: each scroll counts the FAQ questions that came
 * into view as seen, until all of them were.
 */
class ItemLoadingTask(
    private val activity: ManufacturerItemDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.scrollView.setOnScrollChangeListener { _: androidx.core.widget.NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (!activity.allItemsShown) activity.loadRemainingItems(activity.viewModel.listLiveData.value as List<Any?>?)
        }
    }
}
