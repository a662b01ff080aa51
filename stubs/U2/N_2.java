// Stand-in name for navigation-compose helpers as the decompiled code calls them: x and y are
// NavHost (start destination as a route object or as a string route), m0 is SavedStateHandle.toRoute.
package U2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavHostController;
import androidx.navigation.SavedStateHandleKt;
import androidx.navigation.compose.NavHostKt;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class N_2 {
    private N_2() {
    }

    /** SavedStateHandle.toRoute(routeClass, typeMap). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object m0(SavedStateHandle handle, KClass routeClass, Map typeMap) {
        return SavedStateHandleKt.toRoute(handle, routeClass, typeMap);
    }

    /** NavHost with a route object as start destination. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void x(NavHostController navController, Object startDestination, Modifier modifier, Alignment contentAlignment,
            KClass route, Map typeMap, Function1 enter, Function1 exit, Function1 popEnter, Function1 popExit,
            Function1 sizeTransform, Function1 builder, Composer composer, int changed, int changed1, int defaults) {
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, typeMap, enter, exit, popEnter,
                popExit, sizeTransform, builder, composer, changed, changed1, defaults);
    }

    /** NavHost with a string start route. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void y(NavHostController navController, String startDestination, Modifier modifier, Alignment contentAlignment,
            String route, Function1 enter, Function1 exit, Function1 popEnter, Function1 popExit, Function1 sizeTransform,
            Function1 builder, Composer composer, int changed, int changed1, int defaults) {
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enter, exit, popEnter, popExit,
                sizeTransform, builder, composer, changed, changed1, defaults);
    }
}
