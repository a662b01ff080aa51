package itemview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Makes the item screen's download receiver (kind 0): when the attachment download that the view
 * model started completes, the loading view is hidden and the downloaded file is opened.
 */
class DownloadReceiverProvider(
    private val activity: ItemViewActivity,
    private val kind: Int,
) : () -> BroadcastReceiver {
    override fun invoke(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val viewModel = activity.viewModel
            if (downloadId == -1L || downloadId != viewModel.pendingTimeMillis) return
            viewModel.pendingTimeMillis = null
            viewModel._loading.value = false
            val uri = viewModel.charityRepository.downloadManager.getUriForDownloadedFile(downloadId) ?: return
            val open = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, viewModel.charityRepository.downloadManager.getMimeTypeForDownloadedFile(downloadId))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (open.resolveActivity(activity.packageManager) != null) activity.startActivity(open)
        }
    }
}
