// Stand-in name for androidx.activity.OnBackPressedCallback as the app's back handlers
// extend it: a is handleOnBackCancelled, b handleOnBackPressed, c handleOnBackProgressed and
// d handleOnBackStarted, the last two with the event copied into b_2 (BackEventCompat).
package androidx.activity

import android.window.BackEvent

abstract class I_2(enabled: Boolean) : OnBackPressedCallback(enabled) {

    open fun a() {}

    abstract fun b()

    open fun c(backEvent: b_2) {}

    open fun d(backEvent: b_2) {}

    final override fun handleOnBackCancelled() = a()

    final override fun handleOnBackPressed() = b()

    final override fun handleOnBackProgressed(backEvent: BackEventCompat) = c(copy(backEvent))

    final override fun handleOnBackStarted(backEvent: BackEventCompat) = d(copy(backEvent))

    private fun copy(backEvent: BackEventCompat): b_2 =
        b_2(BackEvent(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge))
}
