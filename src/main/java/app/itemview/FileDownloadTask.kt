/*
 * Queues a file download with Android's DownloadManager into the app's external Downloads folder,
 * using the view model's attachment name as the file name and showing a notification while it
 * runs.
 */
package app.itemview

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

internal class FileDownloadTask(private val viewModel: ItemViewModel, private val fileUrl: String) {
    suspend fun run() {
        val repository = viewModel.charityRepository
        val attachmentName = viewModel.getDocumentAttachmentName()
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setDestinationInExternalFilesDir(
                repository.context,
                Environment.DIRECTORY_DOWNLOADS,
                attachmentName
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // enqueue returns the id that DownloadManager assigns to this download, and that id is
        // stored in pendingTimeMillis on the view model.
        viewModel.pendingTimeMillis = repository.downloadManager.enqueue(request)
    }
}
