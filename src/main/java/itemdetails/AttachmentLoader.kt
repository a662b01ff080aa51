package itemdetails

import app.itemview.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Downloads the item's attachment at [attachmentUrl] (the view model's download job). */
class AttachmentLoader(
    private val viewModel: ItemViewModel,
    private val attachmentUrl: String,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloadAttachment(attachmentUrl)
    }
}
