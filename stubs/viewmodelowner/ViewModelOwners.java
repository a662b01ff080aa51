// Stand-in name for LocalViewModelStoreOwner.current, read with an explicit composer.
package viewmodelowner;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class ViewModelOwners {
    private ViewModelOwners() {
    }

    /** The composition's view model store owner, or null when none is provided. */
    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
