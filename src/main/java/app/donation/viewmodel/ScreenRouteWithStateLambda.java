/*
 * Wraps a row call that takes a Modifier, two Function0 callbacks, the Composer and two flag ints.
 * Kind 0 calls ComposeContentUtils.ContentRow and every other kind calls ViewExtensions.ViewRow.
 * changedFlags is given its low bit and passed through U_2.j0, while extraFlags is forwarded as
 * stored.
 */
package app.donation.viewmodel;

import W.U_2;
import androidx.compose.runtime.Composer;

import content.ComposeContentUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import views.ViewExtensions;

public final class ScreenRouteWithStateLambda implements Function2 {
    public final int kind;
    public final Modifier context;
    /**
     * onA and onB are passed in that order as the first and second callbacks of the chosen row.
     */
    public final Function0 onA;
    public final Function0 onB;
    public final int changedFlags;
    public final int extraFlags;

    public ScreenRouteWithStateLambda(Modifier modifier2, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.context = modifier2;
        this.onA = function0;
        this.onB = function02;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int updateChangedFlags;
        int i = this.kind;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                // The Integer check above throws for null or a non-Integer argument before the row
                // is called.
                updateChangedFlags = U_2.j0(i2 | 1);
                ComposeContentUtils.ContentRow(this.context, this.onA, this.onB, composer2, updateChangedFlags, this.extraFlags);
                break;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) obj).getClass();
                updateChangedFlags = U_2.j0(i2 | 1);
                ViewExtensions.ViewRow(this.context, this.onA, this.onB, composer3, updateChangedFlags, this.extraFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
