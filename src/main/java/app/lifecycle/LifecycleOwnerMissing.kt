/*
 * Fallback producer that throws IllegalStateException through error() whenever it is invoked,
 * reporting that LocalLifecycleOwner has no provided value. A single zero-arity instance is
 * shared.
 */
package app.lifecycle

import kotlin.jvm.internal.Lambda

class LifecycleOwnerMissing(
    arity: Int,
) : Lambda<Any>(arity),
    Function0<Any> {
    companion object {
        @JvmField
        val instance: LifecycleOwnerMissing = LifecycleOwnerMissing(0)
    }

    override fun invoke(): Any = error("CompositionLocal LocalLifecycleOwner not present")
}
