// Stand-in names as the app's code calls them: f(x, y) is Compose's packed IntOffset(x, y)
// (x in the high 32 bits); a0 is the DI library's view model resolution: the view model of the
// class from the owner's store, made by the owner's default factory (the program's DI factory).
package Sa

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object b_2 {
    @JvmStatic
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun <T : ViewModel> a0(modelClass: Class<T>, owner: ViewModelStoreOwner, scope: Any?, extras: CreationExtras, composer: Composer): T {
        val factory =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    }
}
