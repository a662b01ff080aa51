// Stand-in for the Facebook SDK setting read by recordSdkFeatureUsage (velraTix): c() tells
// whether the SDK logs its own events, handed on to the served SDK.
package j8

import com.facebook.FacebookSdk

object Q_2 {
    @JvmStatic
    fun c(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
