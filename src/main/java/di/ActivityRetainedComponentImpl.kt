/*
 * Made through SingletonComponentImpl.retainedComponentBuilder, optionally with a saved-state
 * holder. For each activity instance, its activity builder makes an ActivityComponentImpl that
 * shares this object's singleton component and points back to this retained component.
 */
package di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import android.app.Activity

/**
 * Lives as long as an activity across configuration changes (kept by the Hilt runtime in a view
 * model) and makes the activity component for each new activity instance. Its lifecycle is the one
 * the Hilt runtime ends when that view model is cleared.
 */
class ActivityRetainedComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder?,
) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One lifecycle per retained component, so every activity component built from it reports the
     * same retained lifecycle.
     */
    private val activityRetainedLifecycle = RetainedLifecycleImpl()

    /**
     * A new builder on each call; it is an inner class so that build can reach this component and
     * its singleton component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityBuilder()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = activityRetainedLifecycle

    class Builder(private val singletonComponent: SingletonComponentImpl) : ActivityRetainedComponentBuilder {
        /**
         * Stays null if savedStateHandleHolder is never called, and build then passes null on.
         */
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        /**
         * Returns itself so the calls can be chained before build.
         */
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            savedStateHandleHolder = holder
            return this
        }

        override fun build(): ActivityRetainedComponent =
            ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder)
    }

    private inner class ActivityBuilder : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        /**
         * checkNotNull throws IllegalStateException when activity() was not called before build.
         */
        override fun build(): ActivityComponentImpl =
            ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponentImpl, checkNotNull(activity))
    }
}
