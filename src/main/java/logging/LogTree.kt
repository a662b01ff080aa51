package logging

import android.util.Log

/**
 * A destination for the app's log lines. Subclasses get every line through log(priority, message,
 * t); the helpers below give the priority.
 */
abstract class LogTree {

    abstract fun log(priority: Int, message: String, t: Throwable?)

    fun d(message: String) = log(Log.DEBUG, message, null)

    fun i(message: String) = log(Log.INFO, message, null)

    fun w(message: String) = log(Log.WARN, message, null)

    fun e(message: String) = log(Log.ERROR, message, null)

    fun e(t: Throwable, message: String? = null) = log(Log.ERROR, message ?: t.toString(), t)
}
