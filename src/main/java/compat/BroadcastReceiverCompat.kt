package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers receivers for broadcasts that the system sends (download complete and the like):
 * from API 33 a receiver must say whether other apps may reach it, and these must be reachable
 * by the system's download manager.
 */
object BroadcastReceiverCompat {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
