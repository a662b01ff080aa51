package app.login.model

/**
 * Outcome of a sign-in attempt, as the login screens show it. [kind]: 4 = cancelled by the user
 * (the screen is enabled again), 7 = no connection, 8 = technical failure of the email login; 2
 * and 6 are failures shown with [messageId], the other kinds leave the screen as it is.
 */
class LoginResult(val kind: Int, val messageId: Int?) {
    /** The email screens read the kind as the result code. */
    val code: Int
        get() = kind

    /** The email screens read the message id under this name. */
    val messageRes: Int?
        get() = messageId
}
