// Stand-in name for Compose resource lookups: q0 is stringResource.
package k8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class g_2 {
    private g_2() {
    }

    public static String q0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
