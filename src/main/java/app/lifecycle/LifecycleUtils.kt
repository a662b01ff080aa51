package app.lifecycle

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** Lookups of the lifecycle owners a view sits under. */
object LifecycleUtils {
    /** The view model store owner (fragment or activity) of the view's tree, or null outside one. */
    @JvmStatic
    fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
