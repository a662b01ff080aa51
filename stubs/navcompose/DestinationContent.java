/*
 * Forwarder to navigation-compose's ComposeNavigator.Destination content, which the library keeps
 * internal (its NavHost reads it); the app's entry content reads it as the member `content`.
 */
package navcompose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class DestinationContent {
    private DestinationContent() {
    }

    public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> of(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}
