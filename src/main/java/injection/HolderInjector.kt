package injection

import base.ActivityHolder

/**
 * Injects the activities that take their id from [ActivityHolder] or its direct subclasses
 * (ResultHolder, BaseActivity); implemented by the activity component.
 */
interface HolderInjector {
    fun injectHolder(holder: ActivityHolder)
}
