package app.common

/** Runs [onDoubleTap] when a tap comes while [tappedRecently] still holds from the one before. */
class DoubleTapDetector(private val onDoubleTap: () -> Unit) {
    var lastTapTime = 0L
    var tappedRecently = false

    fun handleTap() {
        if (tappedRecently) onDoubleTap()
    }
}
