package auth

/**
 * Tells the screen in front that the session token is no longer valid. Each screen sets its
 * listener when it comes to the foreground; [invalidateToken] calls the current one.
 */
class TokenManager {
    @Volatile
    var invalidateTokenListener: (() -> Unit)? = null

    /** The same listener, under the name the splash screen sets it by. */
    var repository: (() -> Unit)?
        get() = invalidateTokenListener
        set(value) {
            invalidateTokenListener = value
        }

    fun invalidateToken() {
        invalidateTokenListener?.invoke()
    }
}
