/*
 * Runs a callback and writes a Boolean into a MutableState, with kind choosing the order and the
 * value. Kind 0 calls then sets TRUE, kind 1 sets TRUE then calls, and any other kind calls then
 * sets FALSE.
 */
package app.donation.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final Function0 onAction;
    public final MutableState state;

    public StateResetAction(Function0 function0, MutableState mutableFlag, int i) {
        this.kind = i;
        this.onAction = function0;
        this.state = mutableFlag;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        int i = this.kind;
        MutableState mutableFlag = this.state;
        Function0 function0 = this.onAction;
        switch (i) {
            case 0:
                function0.invoke();
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Setting first means the callback, if it reads the state, already sees TRUE;
                // under kind 0 it would see the previous value.
                mutableFlag.setValue(Boolean.TRUE);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                mutableFlag.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
