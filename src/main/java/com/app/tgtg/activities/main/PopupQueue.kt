package com.app.tgtg.activities.main

import logging.Logger

/**
 * The popups the main screen shows one at a time (order changes, cancellations, rewards). A
 * popup is queued with [add]; [release] lets the next one show once none is on screen. The main
 * screen presents each popup and calls [onDismissed] when it closes.
 */
class PopupQueue(private val present: (Any) -> Unit) {

    private val popups = ArrayDeque<Any>()

    /** The popup on screen now. */
    var showing: Any? = null
        private set

    fun add(popup: Any) {
        popups.addLast(popup)
    }

    /**
     * Shows the next popup when none is showing. [reason] and [highPriority] (a popup of high
     * priority is waiting in the view model) are logged.
     */
    fun release(reason: String, highPriority: Boolean) {
        Logger.info("PopupQueue release: $reason, high priority: $highPriority")
        if (showing != null) return
        val next = popups.removeFirstOrNull() ?: return
        showing = next
        present(next)
    }

    /** The popup on screen was closed: the next one may show. */
    fun onDismissed() {
        showing = null
        release("dismissed", false)
    }
}
