package androidx.activity

import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner

class e_2(@JvmField val b: t_2, @JvmField val a: Int) : androidx.lifecycle.H_2 {

    override fun a(
        owner: LifecycleOwner,
        event: androidx.lifecycle.B_2
    ) {
        when (this.a) {
            0 -> {
                // Pending input events are cancelled at ON_STOP. peekDecorView() returns null if
                // no decor exists yet, so it never forces one to be created.
                if (event == androidx.lifecycle.B_2.ON_STOP) {
                    val window: Window? = b.window
                    if (window != null) {
                        val peekDecorView: View? = window.peekDecorView()
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents()
                        }
                    }
                }
            }

            else -> n(b, owner, event)
        }
    }
}
