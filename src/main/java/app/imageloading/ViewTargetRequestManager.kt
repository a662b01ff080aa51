/*
 * Tracks one view's request delegate and the handle for its request, and reacts to the view's
 * attach state. Detaching cancels the delegate's job and removes it and its target from the
 * lifecycle. Re-attaching sets attached and resubmits the delegate's request to the image loader.
 * launchJob and takeRequestDelegate are synchronized because both change job and delegate.
 */
package app.imageloading

import N3.n_2
import Zc.B0_2
import Zc.d0_2
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import D3.b
import Zc.a
import ad.e

/** Manages the lifecycle of the [ViewTargetRequestDelegate] for the view. */
class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    var requestDelegate: ViewTargetRequestDelegate? = null

    var job: B0_2? = null

    var delegate: n_2? = null
    var attached: Boolean = false

    @Synchronized
    fun launchJob() {
        this.job?.a(null)
        // Any running job is cancelled before this one replaces it, and the handle is cleared so
        // the next take builds a new one.
        this.job = db.g_2.G(
            d0_2.a,
            (ed.u_2.a as ad.d_2).e,
            null,
            N3.u_2(this, null),
            2
        )
        this.delegate = null
    }

    // Hands out the current handle once after a re-attach on the main thread, else a new one.
    @Synchronized
    fun takeRequestDelegate(): n_2 {

        val delegate = this.delegate
        if (delegate != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            return delegate
        }


        // A fresh handle replaces the old one only after any pending job is cancelled.
        this.job?.a(null)
        this.job = null

        return n_2().also {
            this.delegate = it
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestDelegate = this.requestDelegate ?: return
        attached = true

        requestDelegate.request.let { request ->
            (requestDelegate.imageLoader as D3.q_2).b(request)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.let {
            it.job.a(null)
            val target = it.target
            if (target is LifecycleObserver) it.lifecycle.removeObserver(target)
            it.lifecycle.removeObserver(it)
        }
    }
}
