/*
 * Restarts Dialogs.VisibilityDialog with a visibility flag fixed at construction, so every call
 * renders that same value until a new wrapper is built.
 */
package app.order.ui3;

import W.U_2;
import androidx.compose.runtime.Composer;

import dialogs.Dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSectionWrapper implements Function2 {
    public final boolean isVisible;
    public final int changedFlags;

    public BooleanSectionWrapper(boolean isVisible, int changedFlags) {
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number)changedArg).intValue();
        Composer composer = (Composer)composerArg;
        // Bit 0 is set on the stored flags before U_2.j0, so 0 is passed as U_2.j0(1).
        Dialogs.VisibilityDialog(this.isVisible, composer, U_2.j0(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
