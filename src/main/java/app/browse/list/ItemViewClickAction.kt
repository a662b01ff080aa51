package app.browse.list

import android.content.Context
import di.FragmentComponentImpl
import onboarding.BaseFragment

/**
 * The DI base of the browse list, as generated DI code makes one for an injected fragment: joins
 * the fragment to the app's components (its view models come from the app's factory) and sets its
 * injected fields when it is attached.
 */
abstract class ItemViewClickAction : BaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val singleton = (generatedComponent() as FragmentComponentImpl).activityComponent.singletonComponent
        (this as BrowseListFragment).impressionHelper = singleton.impressionHelperProvider.get()
    }
}
