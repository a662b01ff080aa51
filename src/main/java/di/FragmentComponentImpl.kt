/*
 * Ties a fragment to its activity component: the builder takes the fragment, and build pairs it
 * with the activity component it was made from. View-model factories are delegated to that
 * activity component.
 */
package di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/** The component of one fragment; its view models come from the same factory as its activity's. */
class FragmentComponentImpl(
    @JvmField val activityComponent: ActivityComponentImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {

    /**
     * Reading this property runs the activity component's getter, which makes a new factory each
     * time, over the same view-model keys.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory

    class Builder(private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        /**
         * checkNotNull throws IllegalStateException when fragment() was not called before build.
         */
        override fun build(): FragmentComponent = FragmentComponentImpl(activityComponent, checkNotNull(fragment))
    }
}
