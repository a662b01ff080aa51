package app.common.ui

/** Told when a checkout sheet has finished (paid, closed or given up). */
fun interface LifecycleCallback {
    fun onComplete()
}
