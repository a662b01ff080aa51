// Forwarder for a shrunk name of Compose's painterResource (androidx.compose.ui.res), as the
// decompiled icon content calls it with an explicit composer.
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class IconResources {
    private IconResources() {
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter iconPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
