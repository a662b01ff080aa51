package navcontent

import androidx.navigation.NavHostController

/**
 * A remembered navigation action, one job per [kind]. Kind 8: the item question screen goes on
 * to its "Thanks" destination.
 */
class NavigateAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> navController.navigate("Thanks")
        }
    }
}
