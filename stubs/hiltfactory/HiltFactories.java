// Stand-in for the view model factory that a DI library's compose helper would make: the app
// builds its view models itself, through the owner's default factory.
package hiltfactory;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class HiltFactories {
    private HiltFactories() {
    }

    /** The owner's default factory; an owner without one gets the plain no-argument factory. */
    public static ViewModelProvider.Factory createViewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return new ViewModelProvider.NewInstanceFactory();
    }
}
