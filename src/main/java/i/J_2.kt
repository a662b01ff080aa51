package i

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity
import itemview.DownloadReceiverProvider

/**
 * A broadcast receiver of the item screen; [kind] 4 is the attachment download's: when the
 * download completes, the downloaded file opens (the receiver of [DownloadReceiverProvider]).
 */
class J_2(activity: ItemViewActivity, private val kind: Int) : BroadcastReceiver() {
    private val downloadReceiver = DownloadReceiverProvider(activity, 0).invoke()

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            4 -> downloadReceiver.onReceive(context, intent)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
