package refresh

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Holds the signed-in user's access and refresh tokens, kept in the app's private preferences, and
 * tells the screen in front when the session is no longer valid. Each screen sets [callback] when
 * it resumes (also reachable as [invalidateTokenListener] and [repository]); the network layer
 * calls [invalidate] when the backend refuses the tokens.
 */
class RefreshItemCoroutine(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Runs on the main thread after the tokens were dropped. The last screen to set it wins. */
    @Volatile
    var callback: (() -> Unit)? = null

    var invalidateTokenListener: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    var repository: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    val accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, null)

    val refreshToken: String?
        get() = prefs.getString(KEY_REFRESH_TOKEN, null)

    val isLoggedIn: Boolean
        get() = accessToken != null

    fun saveTokens(accessToken: String, refreshToken: String?) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .apply()
    }

    fun clear() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply()
    }

    /** Drops the tokens and hands control to the screen's listener, if one is set. */
    fun invalidate() {
        clear()
        val listener = callback ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener()
        } else {
            Handler(Looper.getMainLooper()).post { listener() }
        }
    }

    companion object {
        const val PREFS_NAME = "session_tokens"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
