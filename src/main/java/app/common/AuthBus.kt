package app.common

import android.content.Context

/** Connectivity checks made before a request that needs the network. */
object AuthBus {
    /** True while the device has a usable network connection. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = DimensionUtils.isNetworkAvailable(context)
}
