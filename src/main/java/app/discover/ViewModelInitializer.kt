/*
 * Used by DiscoverBucketView as its lazy view model initializer, so the lookup runs on first read.
 * Every kind value gives the same DiscoverViewModel, and a view with no owner makes the !! throw.
 */
package app.discover

import androidx.lifecycle.ViewModelProvider

import app.lifecycle.LifecycleUtils

// Resolves the DiscoverViewModel from the ViewModelStoreOwner of the view's tree.
class ViewModelInitializer(private val view: DiscoverBucketView, private val kind: Int) :
    Function0<DiscoverViewModel> {

    override fun invoke(): DiscoverViewModel {
        val ownerVL = LifecycleUtils.findViewModelStoreOwner(view)!!
        var x = when (kind) {
            0 -> ViewModelProvider(ownerVL).get(DiscoverViewModel::class)
            else -> ViewModelProvider(ownerVL).get(DiscoverViewModel::class)
        }
        return x
    }
}
