/*
 * Wraps the Material 3 TopAppBar for the screens. Each colour argument left as Color.Unspecified
 * falls back to the matching entry of the theme's default top bar colours, so callers override
 * only what they pass. The title and the optional back control share the app's title text style.
 */
package topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTextStyles

/**
 * The screens' top bar: [title] in [contentColor] on [containerColor] (the theme's colours while
 * unspecified), a back arrow when [onBack] is given, [actions] at its end; it collapses with
 * [scrollBehavior] when one is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TopBar")
fun TopBar(
    title: String,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null,
    modifier: Modifier? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // Read once so that an unspecified container or content colour can take the theme default
    // below. For example, passing only contentColor = White gives the default container with a
    // white title and back control.
    val defaults = TopAppBarDefaults.topAppBarColors()
    TopAppBar(
        title = { Text(text = title, style = AppTextStyles.Title) },
        modifier = modifier ?: Modifier,
        navigationIcon = {
            if (onBack != null) {
                // The back control appears only when onBack is non-null; otherwise the navigation
                // slot stays empty.
                IconButton(onClick = onBack) { Text(text = "\u2190", style = AppTextStyles.Title) }
            }
        },
        actions = { actions?.invoke(this) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (containerColor == Color.Unspecified) defaults.containerColor else containerColor,
            titleContentColor = if (contentColor == Color.Unspecified) defaults.titleContentColor else contentColor,
            navigationIconContentColor = if (contentColor == Color.Unspecified) defaults.navigationIconContentColor else contentColor,
        ),
        scrollBehavior = scrollBehavior,
    )
}
