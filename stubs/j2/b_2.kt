// Stand-in name for the lifecycle-viewmodel-compose lookup: a is LocalViewModelStoreOwner.current.
package j2

import W.compose
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        composer.compose { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}
