package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation helpers for fragments hosted in a nav graph. */
object FragmentNavigation {
    /** The nav controller of the graph that hosts [fragment]. */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
