// Forwarder to the Facebook SDK's crash shield (served, facebook-core) under the name the merged
// login-button listener (DialogButtonClickListener kind 2) uses.
package crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashGuard {
    fun isDisabled(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    fun handleThrowable(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
}
