package injection

import base.ActivityHolder
import storeview.InjectingContextListener

object LambdaFactory {
    /**
     * Registers the listener that injects [activity] once its context is available. [code] names
     * the activity the listener was made for; every code runs the activity's own inject().
     */
    @JvmStatic
    fun addInjectionListener(activity: ActivityHolder, code: Int) {
        activity.addOnContextAvailableListener(InjectingContextListener(activity, code))
    }
}
