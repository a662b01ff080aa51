package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigation calls with a defaults mask. */
object ItemDetailsNav {
    /** Navigates to the typed [route] with [options]; [mask] marks the navigator extras left out. */
    @JvmStatic
    fun navigate(controller: NavController, route: Any, options: NavOptions?, mask: Int) {
        controller.navigate(route, options, null)
    }
}

/** Navigates to the destination named [route], with [options] when given. */
fun NavController.navigateToRoute(route: String, options: NavOptions?) = navigate(route, options)
