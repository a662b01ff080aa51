/*
 * Defers a call to TitleText when kind is 0, or to LabelText for any other kind, as a function of
 * a Composer and an integer. Both targets receive the same host Modifier, label and flags, plus
 * the changed value with its low bit set.
 */
package app.ui.compose2;

import W.U_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.support.ItemNavigator;

import app.ui.item.ItemScreenComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int changed;
    public final int flags;
    public final String label;
    public final Modifier host;
    public final int kind;

    /**
     * The parameters arrive as changed, flags, kind, host, label, which is not the order of the
     * fields.
     */
    public ButtonLambda(int changed, int flags, int kind, Modifier host, String label) {
        this.kind = kind;
        this.host = host;
        this.label = label;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ((Integer) changedArgument).intValue();
                ItemNavigator.TitleText(this.host, this.label, (Composer) composer, U_2.j0(this.changed | 1), this.flags);
                unit = Unit.INSTANCE;
                break;
            default:
                ((Integer) changedArgument).intValue();
                ItemScreenComposablesKt.LabelText(this.host, this.label, (Composer) composer, U_2.j0(this.changed | 1), this.flags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
