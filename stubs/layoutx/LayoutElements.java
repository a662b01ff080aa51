// Stand-in access to foundation-layout's modifier elements that Kotlin sees as internal (the
// the app's screens build them directly): Java reaches their public bytecode constructors.
package layoutx;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LayoutElements {
    private LayoutElements() {
    }

    /** Modifier.weight(weight, fill) of a Row or Column child. */
    public static Modifier LayoutWeightElement(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    /** Modifier.align(alignment) of a Column child. */
    public static Modifier HorizontalAlignElement(Alignment.Horizontal horizontal) {
        return new androidx.compose.foundation.layout.HorizontalAlignElement(horizontal);
    }
}
