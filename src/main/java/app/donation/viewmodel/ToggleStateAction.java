/*
 * Forwards a value to a Function1 by kind. Kind 0 sends TRUE and then sets the state to FALSE, and
 * any other kind sends the state's current value cast to String.
 */
package app.donation.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final Function1 onToggle;
    public final MutableState state;

    public ToggleStateAction(int i, MutableState mutableFlag, Function1 function1) {
        this.kind = i;
        this.onToggle = function1;
        this.state = mutableFlag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.onToggle;
        MutableState mutableFlag = this.state;
        switch (i) {
            case 0:
                function1.invoke(Boolean.TRUE);
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // A non-String value in the state throws ClassCastException here, while null
                // passes the cast and reaches onToggle as null.
                function1.invoke((String) mutableFlag.getValue());
                return Unit.INSTANCE;
        }
    }
}
