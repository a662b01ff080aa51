// Stand-in names for androidx.activity parts that the decompiled activity internals call under
// shrunk names: U_2 is OnBackPressedDispatcherOwner, a_2 reads a platform BackEvent (API 34),
// g() is the dispatcher's updateEnabledCallbacks.
package androidx.activity

import android.window.BackEvent

typealias U_2 = OnBackPressedDispatcherOwner

object a_2 {
    val a: a_2 get() = this

    fun b(backEvent: BackEvent): Float = backEvent.progress

    fun c(backEvent: BackEvent): Int = backEvent.swipeEdge

    fun d(backEvent: BackEvent): Float = backEvent.touchX

    fun e(backEvent: BackEvent): Float = backEvent.touchY
}

/** updateEnabledCallbacks: the dispatcher keeps it private, so it is reached by name. */
fun OnBackPressedDispatcher.g() {
    val update = OnBackPressedDispatcher::class.java.getDeclaredMethod("updateEnabledCallbacks")
    update.isAccessible = true
    update.invoke(this)
}
