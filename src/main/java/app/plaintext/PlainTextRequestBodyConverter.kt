/*
 * Passes each value's toString text onward, paired with a UTF-8 plain-text media type.
 */
package app.plaintext

import Od.q_2
import ud.A_2

object PlainTextRequestBodyConverter : q_2 {
    @JvmField
    val MEDIA_TYPE: A_2 = vd.c_2.a("text/plain; charset=UTF-8")

    override fun a(value: Any?): Any? {
        return Zb.d_2.e(value.toString(), MEDIA_TYPE)
    }
}
