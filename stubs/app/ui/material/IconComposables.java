// Forwarder for another name of material3 Icon (painter, content description, modifier,
// tint packed in a long, composer, changed flags, defaults); hands on to T.f0_2.a.
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconComposables {
    private IconComposables() {
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        T.f0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
