/*
 * Restarts one of four composables that each take a single MutableState: kind 0 calls
 * Dialogs.StateDialog, 1 calls Dialogs.StateAlert, 2 calls Dialogs.StatePrompt, and any other
 * value calls ScreenComponentsKt.StateSection. The state and flags are fixed at construction and
 * replayed on each invoke.
 */
package app.order.ui3;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import dialogs.Dialogs;

import app.screens.ScreenComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryWrapper implements Function2 {
    public final MutableState state;
    public final int changedFlags;
    /**
     * Values outside 0 to 2, such as 3 or -1, fall through to StateSection.
     */
    public final int kind;

    public RetryWrapper(MutableState state, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        Composer composer;
        switch (this.kind) {
            case 0:
                // Each branch unboxes changedArg first, so a null or non-Number value throws
                // before rendering. The stored flags then get bit 0 set, so 0 becomes 1, before
                // U_2.j0.
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                Dialogs.StateDialog(this.state, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                Dialogs.StateAlert(this.state, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                Dialogs.StatePrompt(this.state, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                ScreenComponentsKt.StateSection(this.state, composer, U_2.j0(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
