package app.compose.screens

import com.app.tgtg.model.remote.item.response.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job that saves [item] in [handler] (kind 2 of the deep-link handler). */
class ItemSaveJob(
    private val handler: ArticleHandler,
    private val item: Item,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.saveItem(item)
    }
}
