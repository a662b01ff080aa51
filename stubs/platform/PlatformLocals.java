// Stand-in name for the Compose UI composition locals that the app's code reads as
// PlatformLocals.x: each one is the real library's local.
package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

public final class PlatformLocals {
    private PlatformLocals() {
    }

    /** LocalUriHandler: opens links of the composition's screen. */
    public static final ProvidableCompositionLocal<UriHandler> localUriHandler = CompositionLocalsKt.getLocalUriHandler();

    /** The same local, under the name the charity details screen reads it by. */
    public static final ProvidableCompositionLocal<UriHandler> handlerLocal = localUriHandler;
}
