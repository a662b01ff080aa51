// Stand-in name for the DI library's lookup of the scope that view models are resolved in: this
// program builds its view models with the owner's own factory, so the scope is the owner.
package s9

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

object f_2 {
    @JvmStatic
    fun b0(owner: ViewModelStoreOwner, composer: Composer): Any = owner
}
