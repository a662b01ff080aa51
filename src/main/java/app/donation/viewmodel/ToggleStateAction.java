package app.donation.viewmodel;

import W.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final Function1 onToggle;
    public final o0_2 state;

    public ToggleStateAction(int i, o0_2 mutableFlag, Function1 function1) {
        this.kind = i;
        this.onToggle = function1;
        this.state = mutableFlag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.onToggle;
        o0_2 mutableFlag = this.state;
        // For kind 0, onToggle receives true before the flag is reset to false.
        switch (i) {
            case 0:
                function1.invoke(Boolean.TRUE);
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.a;
            default:
                // Any other kind forwards the state's value, which must be a String, or the cast
                // throws.
                function1.invoke((String) mutableFlag.getValue());
                return Unit.a;
        }
    }
}
