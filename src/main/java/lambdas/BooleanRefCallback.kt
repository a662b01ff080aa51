package lambdas

import kotlin.jvm.internal.Ref

/**
 * Keeps an observed Boolean in a flag shared with other observers. Kind 15 (the search list)
 * records whether the list is loading.
 */
class BooleanRefCallback(private val ref: Ref.BooleanRef, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ref.element = value as? Boolean ?: false
    }
}
