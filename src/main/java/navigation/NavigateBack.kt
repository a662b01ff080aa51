package navigation

import androidx.navigation.NavController

/** Goes back one screen in [controller]'s back stack. */
fun navigateBack(controller: NavController) {
    controller.popBackStack()
}
