@file:JvmMultifileClass
@file:JvmName("ScreenComponents")

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.foundation.background
import app.order.ui.ItemModel
import app.order.ui.bottomNavItems
import app.theme.AppTextStyles
import app.ui.AppColors
import app.ui.compose.ActionDispatcher

/**
 * One tab of the charity main screen's bottom bar: [item]'s title, in the primary colour while
 * [selectedIndex] is the tab's place in the bar. A tap opens the tab's page (ActionDispatcher kind
 * 3: back to the graph's start, tab states saved and restored).
 */
@Composable
fun TabPage(modifier: Modifier? = null, navController: NavHostController, item: ItemModel, selectedIndex: Int?) {
    val selected = selectedIndex == bottomNavItems.indexOf(item)
    Box(
        modifier = (modifier ?: Modifier).clickable(onClick = ActionDispatcher(3, navController, item)).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(item.titleRes),
            style = AppTextStyles.Label,
            color = if (selected) AppColors.primary else AppColors.TextSecondary,
        )
    }
}

/** The charity main screen's bottom bar: its tabs in a row, the one whose page shows marked. */
@Composable
fun ItemDetailsContent(navController: NavHostController) {
    val entry by navController.currentBackStackEntryAsState()
    val selectedIndex = bottomNavItems.indexOfFirst { entry?.destination?.hasRoute(it::class) == true }
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.background),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        bottomNavItems.forEach { TabPage(null, navController, it, selectedIndex) }
    }
}
