package q0

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Task listener with no target. Kind 16 is the splash screen's dynamic-link failure listener: a
 * link that could not be resolved is logged and the start continues without it; its success side
 * leaves the result to the other listener on the same task.
 */
class SuccessCallback(private val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        when (kind) {
            16 -> {}
            else -> {}
        }
    }

    override fun onFailure(error: Exception) {
        when (kind) {
            16 -> Log.w("SplashActivity", "getDynamicLink:onFailure", error)
            else -> Log.w("SuccessCallback", error)
        }
    }
}
