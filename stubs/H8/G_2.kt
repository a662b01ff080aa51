// Stand-in for the Facebook login result (com.facebook.login.LoginResult): [a] is the
// access token of the login, whose [AccessTokenRef.e] is the token string.
package H8

import com.facebook.AccessToken
import com.facebook.login.LoginResult

class G_2(result: LoginResult) {
    val a: AccessTokenRef = AccessTokenRef(result.accessToken)
}

class AccessTokenRef(val accessToken: AccessToken) {
    val e: String
        get() = accessToken.token
}
