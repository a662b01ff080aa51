package app.discover3

import java.util.function.Predicate

/**
 * A test of a list element, picked by kind, that hands the element to [test]'s function. Kinds 11
 * and 12 drop the state violations of the checkout address form.
 */
class PredicateAdapter(private val kind: Int, private val function: (Any?) -> Any?) : Predicate<Any?> {
    override fun test(element: Any?): Boolean = function(element) as Boolean
}
