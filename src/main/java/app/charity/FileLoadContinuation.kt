/*
 * Shows a located document: an existing file has its first PDF page rendered on IO, while a null
 * file posts an error instead.
 */
package app.charity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileLoadContinuation(
    private val file: File?,
    private val viewModel: CharityDocumentsViewModel,
) {

    suspend fun load() {
        file?.let { localFile ->
                    val path = localFile.path
                    withContext(Dispatchers.IO) {
                        renderPdfPage(
                            viewModel,
                            path
                        )
                    }
        } ?: run {
            // LiveData requires value to be set on the main thread, so load must be called from
            // it.
            viewModel.documentLiveData.value = Exception("No such file")
        }
    }
}
