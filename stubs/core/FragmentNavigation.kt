// Forwarder for another name of NavHostFragment.findNavController: the controller of the
// navigation graph that holds the fragment, found from its view (navigation-runtime's
// Navigation.findNavController, since navigation-fragment is not on the class path).
package core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

object FragmentNavigation {
    @JvmStatic
    fun findController(fragment: Fragment): NavController = Navigation.findNavController(fragment.requireView())
}
