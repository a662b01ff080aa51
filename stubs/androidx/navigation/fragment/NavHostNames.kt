// Stand-in name for a navigation-fragment member as the app's code calls it:
// n() is NavHostFragment.getNavController() (the host's controller, made on first use).
package androidx.navigation.fragment

import androidx.navigation.NavController

fun NavHostFragment.n(): NavController = navController
