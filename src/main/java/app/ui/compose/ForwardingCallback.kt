package app.ui.compose

/**
 * A remembered click handler that hands its value on to [target], a (value) -> Unit callback
 * ([kind] 2: a badge of the badge grid).
 */
class ForwardingCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
