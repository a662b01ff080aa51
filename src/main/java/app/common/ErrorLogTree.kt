package app.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogTree

/**
 * Custom tree that hooks into the logging and records error logs with an exception to Crashlytics.
 */
class ErrorLogTree() : LogTree() {
    override fun log(priority: Int, message: String, t: Throwable?) {
        // Only ERROR logs carrying a throwable reach Crashlytics. The message is logged before the
        // exception is recorded.
        if (priority == Log.ERROR) {
            if (t != null) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log(message)
                crashlytics.recordException(t)
            }
        }
    }
}
