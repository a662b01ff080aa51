package androidx.activity

import android.window.BackEvent

/**
 * A back gesture event: the touch position, the progress the gesture achieved
 * and the swipe edge, copied from a platform [BackEvent].
 */
class b_2(backEvent: BackEvent) {
    @JvmField
    val a: Float

    @JvmField
    val b: Float

    /**
     * Gesture progress, from 0 to 1 on the platform event.
     */
    @JvmField
    val c: Float

    @JvmField
    val d: Int

    override fun toString(): String {
        val stringBuilder = StringBuilder("BackEventCompat{touchX=")
        stringBuilder.append(a)
        stringBuilder.append(", touchY=")
        stringBuilder.append(b)
        stringBuilder.append(", progress=")
        stringBuilder.append(c)
        stringBuilder.append(", swipeEdge=")
        stringBuilder.append(d)
        stringBuilder.append('}')
        return stringBuilder.toString()
    }

    /**
     * Values are copied once through the helper a_2.a, so later changes to the platform event are
     * not seen here.
     */
    init {
        val helper = a_2.a
        val touchX = helper.d(backEvent)
        val touchY = helper.e(backEvent)
        val progress = helper.b(backEvent)
        val swipeEdge = helper.c(backEvent)
        a = touchX
        b = touchY
        c = progress
        d = swipeEdge
    }
}
