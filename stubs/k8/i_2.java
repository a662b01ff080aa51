// Stand-in name for Compose resource lookups: I is painterResource.
package k8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class i_2 {
    private i_2() {
    }

    public static Painter I(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
