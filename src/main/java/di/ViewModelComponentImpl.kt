package di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one view model, written as generated DI code would have it: the Hilt runtime
 * asks it for the view model classes the app builds with their dependencies ([keySet]) and for
 * their providers. A class outside the set is made by the default factory.
 */
class ViewModelComponentImpl(
    @JvmField val appComponent: SingletonComponentImpl,
    @JvmField val owner: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle?,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        providers.mapValues { (_, create) -> Provider { create(this) } }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val appComponent: SingletonComponentImpl) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            lifecycle = viewModelLifecycle
            return this
        }

        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(appComponent, checkNotNull(savedStateHandle), lifecycle)
    }

    companion object {
        /**
         * The view models built with their dependencies, by class. Empty until the view model
         * provider (app.di.ServiceProvider) and its view models are in the build.
         */
        private val providers: Map<Class<*>, (ViewModelComponentImpl) -> ViewModel> = emptyMap()

        @JvmStatic
        fun keySet(): Map<Class<*>, Boolean> = providers.keys.associateWith { true }
    }
}
