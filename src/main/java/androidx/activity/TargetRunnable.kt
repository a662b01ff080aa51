package androidx.activity

import app.login.model.SplashViewModel

/**
 * Runnable bound to a target; [kind] selects what it does. 28: the splash screen's start timeout,
 * which ends the wait with a failed start if the start block has not reported yet.
 */
class TargetRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            28 -> (target as SplashViewModel).updateState(false)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
