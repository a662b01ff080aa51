package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Context helpers. */
object ContextExtensions {
    /** The activity [context] belongs to, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
