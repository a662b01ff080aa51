// Stand-in for Firebase Crashlytics (a crash-report service, not served here): breadcrumbs and
// recorded exceptions go to the device log instead of a server.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /** A breadcrumb for the next report. */
    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** A non-fatal exception, reported with the breadcrumbs before it. */
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
