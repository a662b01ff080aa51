/*
 * Restarts one of two dialog composables with the same three callbacks and stored flags: kind 0
 * renders Dialogs.ActionsDialog and every other kind renders Dialogs.ActionsSheet. Compose calls
 * invoke with a composer and a changed value, and the wrapper replays what it captured at
 * construction.
 */
package app.order.ui3;

import W.U_2;
import androidx.compose.runtime.Composer;

import dialogs.Dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairWrapper implements Function2 {
    public final Function0 onPrimary;
    /**
     * Selects the callee in invoke: 0 picks ActionsDialog, and any other value, such as 1 or -1,
     * picks ActionsSheet.
     */
    public final int kind;
    public final Function0 onTertiary;
    public final Function0 onSecondary;
    public final int changedFlags;

    public ActionPairWrapper(Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedFlags, int kind) {
        this.kind = kind;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        Composer composer;
        switch (this.kind) {
            case 0:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                // Bit 0 is set on the stored flags before U_2.j0, so changedFlags 4 reaches the
                // dialog as U_2.j0(5); the changed argument is only unboxed, so a null value
                // throws here.
                Dialogs.ActionsDialog(this.onPrimary, this.onSecondary, this.onTertiary, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                Dialogs.ActionsSheet(this.onPrimary, this.onSecondary, this.onTertiary, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
