/*
 * Adds destinations to a navigation graph when called with a NavGraphBuilder, reading the captured
 * objects according to kind. Only kind 9 is handled: it registers the rewards list destination,
 * drawn from the captured activity and its view model. Any other kind throws.
 */
package atd.am

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsScreen
import com.app.tgtg.activities.tabmepage.settings.specialrewards.ViewBuilder

/**
 * A screen's navigation graph, by [kind]: 9 the special rewards, whose list
 * ("screen_list") is the rewards screen; [third] is the flag that shows a reward's details.
 */
class a_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // For kind 9, first, second and third must be the activity, the NavHostController and a
        // MutableState<Boolean>, or the casts throw ClassCastException.
        when (kind) {
            9 -> {
                val activity = first as SpecialRewardsActivity
                @Suppress("UNUSED_VARIABLE") val navController = second as NavHostController
                @Suppress("UNCHECKED_CAST") val showDetails = third as MutableState<Boolean>
                (input as NavGraphBuilder).composable("screen_list") {
                    SpecialRewardsScreen(activity, activity.viewModel, ViewBuilder(activity), showDetails)
                }
            }
            else -> throw IllegalArgumentException("No navigation graph of kind $kind")
        }
        // Reached only after kind 9 has registered its destination.
        return Unit
    }
}
