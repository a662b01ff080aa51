/*
 * Provides two shared one-argument function instances whose invoke ignores its argument and always
 * returns null.
 */
package app.ui.voucher

import kotlin.jvm.internal.Lambda

class NullResultLambda(
    type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {

        @JvmField
        val first = NullResultLambda(0)

        @JvmField
        val second = NullResultLambda(1)
    }

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
