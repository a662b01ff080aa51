package logging

import android.util.Log

/**
 * The app's logger: writes through android.util.Log, and hands each line to tree as well when one
 * is planted (for example ErrorLogTree, which records errors with an exception). Code reaches it
 * through the companion (Logger.error(..), Logger.report(..)) or through an injected instance.
 */
class Logger {

    fun log(message: String) = info(message)

    fun error(t: Throwable) = report(t)

    fun d(t: Throwable) = Companion.d(t)

    companion object {
        private const val TAG = "App"

        /** The planted tree; null until one is planted. */
        @JvmStatic
        var tree: LogTree? = null

        @JvmField
        val INSTANCE = Logger()

        @JvmStatic
        val instance: Logger
            get() = INSTANCE

        @JvmStatic
        val shared: Logger
            get() = INSTANCE

        private fun write(priority: Int, message: String, t: Throwable?) {
            if (t != null) Log.println(priority, TAG, message + '\n' + Log.getStackTraceString(t))
            else Log.println(priority, TAG, message)
            tree?.log(priority, message, t)
        }

        fun log(message: String) = info(message)

        @JvmStatic
        fun info(message: String) = write(Log.INFO, message, null)

        fun error(message: String) = write(Log.ERROR, message, null)

        /** Reports a caught exception as an error with its stack trace. */
        @JvmStatic
        fun report(t: Throwable) = write(Log.ERROR, t.message ?: t.toString(), t)

        @JvmStatic
        fun logException(t: Throwable) = report(t)

        @JvmStatic
        fun logError(t: Throwable) = report(t)

        /** Logs an exception that is ignored, at debug level. */
        fun d(t: Throwable) = write(Log.DEBUG, t.message ?: t.toString(), t)
    }
}
