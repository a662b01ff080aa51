package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Small checks that several screens share. */
object CommonUtils {
    /** True when the flag's value is [expected], ignoring case. */
    @JvmStatic
    fun matchesValue(value: String, expected: String): Boolean = value.equals(expected, ignoreCase = true)

    /** True when the device has a network connection that reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
