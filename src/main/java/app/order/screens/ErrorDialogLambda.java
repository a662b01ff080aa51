/*
 * Draws a top bar whose title is looked up through k8.g_2.q0 with the composer, as a stateless
 * singleton Compose lambda.
 */
package app.order.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import topbar.TopBarKt;

public final class ErrorDialogLambda implements Function2 {
   public static final ErrorDialogLambda INSTANCE = new ErrorDialogLambda();

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composerRef = (Composer)composer;
        Composer composerImpl;
        // When the low two bits of changed equal 2 and the composer reports skipping, nothing this
        // group reads has changed, so the previous output is kept instead of redrawing the bar.
        if((((Number)changed).intValue() & 3) == 2 && (composerImpl = (Composer)composerRef).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            TopBarKt.TopBar(k8.g_2.q0(2132019185, composerRef), 0L, 0L, null, null, null, null, composerRef, 0, 126);
        }

        return Unit.INSTANCE;
    }
}
