package app.util

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** Finds the view model owner (fragment or activity) that a view is shown in. */
object ViewModelOwnerLookup {
    @JvmStatic
    fun find(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
