// Stand-in for the logging facade (a Timber-style forest, not served) that the app's code
// calls as Sd.c_2.a: a logs a debug message, c an error message, d an error with its throwable;
// all go to android.util.Log.
package Sd

import android.util.Log

object c_2 {
    private const val TAG = "App"

    @JvmField
    val a: c_2 = this

    fun a(message: String) {
        Log.d(TAG, message)
    }

    fun c(message: String) {
        Log.e(TAG, message)
    }

    fun d(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
