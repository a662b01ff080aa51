package mainnav

import com.app.tgtg.activities.main.MainActivity

/** Callbacks of the main screen's popups; [kind] selects one. 3: a popup was dismissed. */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> activity.popupQueue.onDismissed()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
