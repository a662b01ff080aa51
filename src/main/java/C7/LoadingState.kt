package C7

/**
 * One-shot wrapper for a value sent to the screen: [content] hands the value out once and null
 * afterwards, so an event is not handled again when an observer is attached anew.
 */
open class LoadingState<out T>(private val value: T) {
    var hasBeenHandled: Boolean = false
        private set

    fun content(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            value
        }

    /** The same as [content], as the browse tab's listeners name it. */
    fun getContentIfNotHandled(): T? = content()

    /** The value, whether or not it was handled already. */
    fun peek(): T = value
}
