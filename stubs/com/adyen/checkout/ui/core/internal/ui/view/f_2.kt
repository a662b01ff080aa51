// Stand-in for a helper class in the Adyen checkout SDK's package
// (not served): on API 33 and later it registers a broadcast receiver with the receiver-export
// flag that registerReceiver requires there. Both names do the same: receivers for system
// broadcasts (download complete, time changed) must be exported.
package com.adyen.checkout.ui.core.internal.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object f_2 {
    @JvmStatic
    fun r(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)

    @JvmStatic
    fun s(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) = r(context, receiver, filter)
}
