/*
 * Watches a lifecycle on behalf of a t_2 and chooses what to do by a. Kind 0 cancels pending input
 * events on the window's decor view at ON_STOP, and other kinds pass b, source and event to n.
 */
package androidx.activity

import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner

class e_2(@JvmField val b: t_2, @JvmField val a: Int) : androidx.lifecycle.LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        when (this.a) {
            0 -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    val window: Window? = b.window
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window that never built one is skipped.
                        val peekDecorView: View? = window.peekDecorView()
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents()
                        }
                    }
                }
            }

            else -> n(b, source, event)
        }
    }
}
