// Stand-in name for lifecycle-viewmodel-compose's viewModel(..): the view model of the class from
// the owner's store, made by the factory with the extras when it is not there yet.
package viewmodelloader;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLoaders {
    private ViewModelLoaders() {
    }

    public static <T extends ViewModel> T viewModel(Class<T> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return new ViewModelProvider(owner.getViewModelStore(), factory, extras).get(modelClass);
    }
}
