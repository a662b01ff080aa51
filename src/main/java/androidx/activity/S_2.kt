/*
 * Wraps a dispatcher as a no-argument Kotlin function reference labelled updateEnabledCallbacks;
 * invoking it casts the stored receiver to OnBackPressedDispatcher and calls its g() for every
 * value of a.
 */
package androidx.activity

import kotlin.jvm.internal.FunctionReferenceImpl

class S_2(receiver: Any?, @JvmField val a: Int) : FunctionReferenceImpl(
    0,
    receiver,
    OnBackPressedDispatcher::class.java,
    "updateEnabledCallbacks",
    "updateEnabledCallbacks()V",
    0
), Function0<Any?> {
    // Both kinds refer to the same dispatcher method.
    override operator fun invoke(): Unit {
        when (a) {
            0 -> (this.receiver as OnBackPressedDispatcher).g()
            else -> (this.receiver as OnBackPressedDispatcher).g()
        }
    }
}
