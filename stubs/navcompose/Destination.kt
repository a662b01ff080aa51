/* ComposeNavigator.Destination.content (internal in navigation-compose), through [DestinationContent]. */
package navcompose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * The library keeps content internal; this exposes it.
 */
@Suppress("UNCHECKED_CAST")
val ComposeNavigator.Destination.content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    get() = DestinationContent.of(this) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
