package app.network

/**
 * A backend error answer: the first entry of the answer's "errors" list, with its code, its message
 * and the server's stack trace when it sent one; [cause] is the HTTP exception it was read from.
 */
class ApiException(
    val code: String,
    message: String?,
    val serverStackTrace: String?,
    cause: Throwable?,
) : Exception(message, cause)
