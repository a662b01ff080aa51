// Stand-in name for Compose runtime and ui helpers that the app's restart lambdas call as
// ComposeFlags.x(..): each one hands on to the real library function.
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class ComposeFlags {
    private ComposeFlags() {
    }

    /** updateChangedFlags: the changed bits handed on to a restarted composable. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** dimensionResource: the dimension resource id in dp. */
    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
