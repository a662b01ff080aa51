/*
 * Handles a broadcast carrying a download id, and acts only when that id equals the one stored on
 * the view model. It then hides the tracker, looks up the file of the given type in the download
 * directory and opens it with the stored name and description.
 */
package app.charity.orderview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.charity.DocumentType as AdapterCallback
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import java.io.File

class DownloadCompleteReceiver(
    val activity: CharityOrderActivity,
    val type: AdapterCallback,
    val fileName: String,
    val description: String
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 is the fallback when the extra is missing; it can match only if the view model also
        // holds -1.
        val longExtra = intent.getLongExtra("extra_download_id", -1L)
        val downloadId = activity.viewModel.downloadId
        if (downloadId != null && downloadId == longExtra) {
            activity.tracker.hide()
            val viewModel = activity.viewModel
            var file: File? = null
            try {
                file = viewModel.fileManager.getFile(type, viewModel.downloadDirectory())
            } catch (e: Exception) {
            }
            if (file != null) {
                activity.openDocument(file, fileName, type, description)
            }
        }
    }
}
