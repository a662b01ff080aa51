// Stand-in for the Facebook SDK entry point: a() is the SDK's application context, handed
// on to the served SDK.
package j8

import android.content.Context
import com.facebook.FacebookSdk

object x_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()
}
