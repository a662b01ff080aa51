package errors

/** Shows an error to the user. */
fun interface ErrorHandler {
    fun handle(message: String?)
}

/** An error as it reaches the screen: its message, if any. */
class ErrorPayload(val message: String?)
