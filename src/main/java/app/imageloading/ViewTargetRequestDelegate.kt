package app.imageloading

import N3.k_2
import N3.q_2
import P3.a_2
import P3.b_2
import S3.h_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import Zc.k0_2
import P3.b
import Zc.a

/**
 * A request delegate for a view target. The view's [ViewTargetRequestManager] disposes of it
 * when the view is detached from its window.
 */
class ViewTargetRequestDelegate(
    val imageLoader: D3.h_2,
    val request: k_2,
    val target: a_2,
    val lifecycle: Lifecycle,
    val job: k0_2
) : q_2 {

    override fun start() {
        lifecycle.addObserver(this)
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }
        // The view's manager holds at most one delegate, so any earlier one is torn down before
        // this one takes its place.
        val manager = h_2.c((target as b_2).b)
        // Dispose of the delegate that was registered before.
        manager.requestDelegate?.let {
            // The previous delegate is cleaned up against its own lifecycle, which need not be
            // this one's.
            it.job.a(null)
            val previousTarget = it.target
            if (previousTarget is LifecycleObserver) it.lifecycle.removeObserver(previousTarget)
            it.lifecycle.removeObserver(it)
        }
        manager.requestDelegate = this
    }

    // Registers this delegate with the view and throws if the view is not attached to a window.
    override fun b() {
        // When not attached, this delegate still replaces the previous one before the exception
        // cancels the request.
        if ((target as b_2).b.isAttachedToWindow) {
            return
        }
        val manager = h_2.c(target.b)
        manager.requestDelegate?.let {
            it.job.a(null)
            val previousTarget = it.target
            if (previousTarget is LifecycleObserver) it.lifecycle.removeObserver(previousTarget)
            it.lifecycle.removeObserver(it)
        }
        manager.requestDelegate = this
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun f() {}

    /**
     * Destruction goes through the view's manager, which replaces any running job with a new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        h_2.c((target as b_2).b).launchJob()
    }
}
