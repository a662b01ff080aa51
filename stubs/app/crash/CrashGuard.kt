// Forwarder to the Facebook SDK's crash shield (served, facebook-core), under the name and
// argument order that the app's integrity detector uses.
package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashGuard {
    fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    fun handleThrowable(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
}
