// Stand-in name for the navigation helper as the app's code calls it: K_2.b0(fragment) is
// the fragment's NavController (findNavController), whose n(id, args) navigates to a destination.
package V2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object K_2 {
    @JvmStatic
    fun b0(fragment: Fragment): FragmentNavigation = FragmentNavigation(NavHostFragment.findNavController(fragment))
}

/** The NavController of a fragment, as K_2.b0 hands it out. */
class FragmentNavigation(val controller: NavController) {
    /** navigate(destinationId, args). */
    fun n(destinationId: Int, args: Bundle?) = controller.navigate(destinationId, args)
}
