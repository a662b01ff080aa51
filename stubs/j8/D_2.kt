// Stand-in for the Facebook Graph API request (com.facebook.GraphRequest). The Graph API
// server can't be reached here: d() (executeAsync) answers with no response, as when the user
// leaves the login before the profile is read.
package j8

import H8.AccessTokenRef
import android.os.Bundle
import com.facebook.HttpMethod

class D_2(
    val accessToken: AccessTokenRef?,
    val graphPath: String?,
    parameters: Bundle?,
    val httpMethod: HttpMethod?,
    private val callback: e_2?,
) {
    /** The request's parameters (for "me", the field list). */
    var d: Bundle? = parameters

    fun d() {
        callback?.onCompleted(null)
    }
}
