package q9

import android.os.SystemClock
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil

object Helpers {
    /** Shortest time between two handled taps on the same view. */
    private const val MIN_CLICK_INTERVAL_MS = 1000L

    /** Wraps a failed Google API status as an ApiException. */
    @JvmStatic
    fun toApiException(status: Status): ApiException = ApiExceptionUtil.fromStatus(status)

    /**
     * Sets a click listener that runs [action] with the view, ignoring taps that come within
     * MIN_CLICK_INTERVAL_MS of the last handled one (so a double tap starts one flow).
     */
    @JvmStatic
    fun onLimitedClickListener(view: View, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= MIN_CLICK_INTERVAL_MS) {
                lastClick = now
                action(clicked)
            }
        }
    }
}
