// Stand-in name for the DI library's view model resolution: a0 gets the view model of the class
// from the owner's store, made by the owner's default factory (the program's DI factory).
package Sa

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object b_2 {
    @JvmStatic
    fun <T : ViewModel> a0(modelClass: Class<T>, owner: ViewModelStoreOwner, scope: Any?, extras: CreationExtras, composer: Composer): T {
        val factory =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    }
}
