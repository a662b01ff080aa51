package callbacks

import android.app.Activity

/** Click callbacks of activity screens, one small job per kind. Kind 5: back closes the screen. */
class ActivityCallback(private val activity: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (activity as Activity).finish()
            else -> (activity as Activity).onBackPressed()
        }
    }
}
