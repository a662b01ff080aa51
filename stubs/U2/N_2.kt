// Stand-in name for the helpers the app's screens call as U2.N_2: y is navigation-compose
// NavHost with a string start route; H, t and T are the invitation dialogs (regret, invitation no
// longer active, wrong region), each shown while visible is true and hidden by its OK button.
package U2

import W.compose
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.app.tgtg.R

object N_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun y(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: String?,
        enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?,
        popEnterTransition: Function1<*, *>?,
        popExitTransition: Function1<*, *>?,
        sizeTransform: Function1<*, *>?,
        builder: Function1<*, *>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Here a null enter or exit transition gives none, whereas NavHost's own default fades
        // over 700 ms. The defaults mask and changed flags are never read, so only a null argument
        // picks a default.
        val enter = (enterTransition ?: { _: Any? -> EnterTransition.None })
            as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        val exit = (exitTransition ?: { _: Any? -> ExitTransition.None })
            as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        composer.compose {
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = modifier ?: Modifier,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                route = route,
                enterTransition = enter,
                exitTransition = exit,
                popEnterTransition = (popEnterTransition
                    ?: enter) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                popExitTransition = (popExitTransition
                    ?: exit) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                sizeTransform = sizeTransform as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
                builder = builder as NavGraphBuilder.() -> Unit,
            )
        }
    }

    /** The invitation was taken back by the sender. */
    @JvmStatic
    fun H(visible: MutableState<Any?>, composer: Composer, changed: Int) =
        invitationDialog(visible, R.string.invitation_regretted, composer)

    /** The invitation is no longer active. */
    @JvmStatic
    fun t(visible: MutableState<Any?>, composer: Composer, changed: Int) =
        invitationDialog(visible, R.string.invitation_not_active, composer)

    /** The invitation is for another region than the user's. */
    @JvmStatic
    fun T(visible: MutableState<Any?>, composer: Composer, changed: Int) =
        invitationDialog(visible, R.string.invitation_wrong_region, composer)

    private fun invitationDialog(visible: MutableState<Any?>, messageRes: Int, composer: Composer) {
        composer.compose {
            if (visible.value == true) {
                AlertDialog(
                    onDismissRequest = { visible.value = false },
                    confirmButton = {
                        TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.ok)) }
                    },
                    title = { Text(stringResource(R.string.invitation_dialog_title)) },
                    text = { Text(stringResource(messageRes)) },
                )
            }
        }
    }
}
