package app.error

/**
 * An error the app names with a code (e.g. "ORDER_NOT_REDEEMABLE", "CANCEL_FAILED_ALREADY_CANCELLED"),
 * so a screen can pick the message it shows from [code]; [title] and [details] are texts that may
 * come with it.
 */
class ErrorInfo(
    val code: String?,
    message: String?,
    val title: String?,
    val details: String?,
) : Exception(message ?: code)
