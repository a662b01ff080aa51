/*
 * Holds two composables of the Dialogs facade. TabBar maps nullable options onto NavHost's
 * defaults. ReferralInfo lays out one numbered step with an optional button.
 */
@file:JvmMultifileClass
@file:JvmName("Dialogs")

package dialogs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.referral.ReferralInfoItem
import app.ui.AppColors
import app.ui.Typography
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The navigation host of typed routes, as Java calls it: the graph [builder] registers, opened
 * on [startDestination]. Options left null take the host's own.
 */
@Composable
fun TabBar(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier? = null,
    contentAlignment: Alignment? = null,
    route: KClass<*>? = null,
    typeMap: Map<KType, NavType<*>>? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    // NavHost's transition parameters don't take null. So if either enter or exit is missing, this
    // branch leaves all four transitions to NavHost's defaults, even when pop transitions were
    // passed. For example, enter set with exit null still takes this branch, and the given enter
    // is ignored.
    if (enterTransition == null || exitTransition == null) {
        // Null modifier, alignment and typeMap become Modifier, TopStart and an empty map.
        NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart,
            route, typeMap ?: emptyMap(), sizeTransform = sizeTransform, builder = builder)
    } else {
        // Missing pop transitions fall back to the given enter and exit. If only those two are
        // passed, popping a route animates the same way as navigating to it.
        NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart,
            route, typeMap ?: emptyMap(), enterTransition = enterTransition, exitTransition = exitTransition,
            popEnterTransition = popEnterTransition ?: enterTransition,
            popExitTransition = popExitTransition ?: exitTransition,
            sizeTransform = sizeTransform, builder = builder)
    }
}

/** A how-it-works step: its number in a circle, its title, and its button when it has one. */
@Composable
fun ReferralInfo(item: ReferralInfoItem) {
    // Top alignment keeps the circle level with the title when a button sits below the title.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
        // The background with CircleShape draws a 32dp circle, and the number is centered in it.
        Box(
            modifier = Modifier.size(32.dp).background(AppColors.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = item.number, color = AppColors.onPrimary, style = Typography.label)
        }
        // Leaves a 12dp horizontal gap between the circle and the text column.
        Spacer(modifier = Modifier.size(12.dp))
        Column {
            Text(text = item.title, color = AppColors.textPrimary, style = Typography.body)
            // Reading buttonAction into a local value lets the null check below carry over to the
            // onClick argument.
            val action = item.buttonAction
            // The button shows only when both a label and an action are present; if either is
            // missing, only the title is drawn.
            if (item.buttonId != null && action != null) {
                TextButton(onClick = action) { Text(text = item.buttonId, style = Typography.label) }
            }
        }
    }
}
