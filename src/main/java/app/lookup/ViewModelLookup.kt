package app.lookup

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.discover.UserViewModel
import app.lifecycle.LifecycleUtils

/**
 * Finds a view's view model in the view model store of the screen it sits in, chosen by [kind]:
 * 1 is the user view model of the discover rows. The view must be attached to that screen.
 */
class ViewModelLookup(private val view: View, private val kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = LifecycleUtils.findViewModelStoreOwner(view)!!
        return when (kind) {
            else -> ViewModelProvider(owner)[UserViewModel::class.java]
        }
    }
}
