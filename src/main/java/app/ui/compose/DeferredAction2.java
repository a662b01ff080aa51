/*
 * Wraps a Function0 so that calling this object calls the wrapped one and returns Unit.INSTANCE.
 * Every case of invoke delegates to run, so kind only makes a difference inside run. There, kinds
 * 22 and 23 skip the call when action is null. Every other kind, including values outside 0 to 28,
 * invokes action directly and so throws NullPointerException when it is null. Nothing catches
 * exceptions, so anything the wrapped function throws passes straight out of invoke.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final, so each invoke calls the same action again; repeated calls are not merged
 * into one.
 */
public final class DeferredAction2 implements Function0 {

    /**
     * Picks the null handling in run; values 0 to 28 have their own cases, and any other value
     * reaches the default, which behaves like the non-null cases.
     */
    public final int kind;

    /**
     * The function run calls; kinds 22 and 23 accept null here, while the others need a non-null
     * value.
     */
    public final Function0 action;

    /**
     * Stores both values as given; a null action is not rejected here, so for kinds other than 22
     * and 23 it only fails once invoke runs.
     */
    public DeferredAction2(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 1 to 28 and the default all do the same thing, so kind 0 and out-of-range kinds
        // behave like any other here, and the order of the cases has no effect.
        switch (this.kind) {
            case 16: {
                this.run();
                return Unit.INSTANCE;
            }
            case 15: {
                this.run();
                return Unit.INSTANCE;
            }
            case 14: {
                this.run();
                return Unit.INSTANCE;
            }
            case 13: {
                this.run();
                return Unit.INSTANCE;
            }
            case 12: {
                this.run();
                return Unit.INSTANCE;
            }
            case 9: {
                this.run();
                return Unit.INSTANCE;
            }
            case 8: {
                this.run();
                return Unit.INSTANCE;
            }
            case 7: {
                this.run();
                return Unit.INSTANCE;
            }
            case 6: {
                this.run();
                return Unit.INSTANCE;
            }
            case 5: {
                this.run();
                return Unit.INSTANCE;
            }
            case 4: {
                this.run();
                return Unit.INSTANCE;
            }
            case 3: {
                this.run();
                return Unit.INSTANCE;
            }
            case 2: {
                this.run();
                return Unit.INSTANCE;
            }
            case 1: {
                this.run();
                return Unit.INSTANCE;
            }
            case 28: {
                this.run();
                return Unit.INSTANCE;
            }
            case 27: {
                this.run();
                return Unit.INSTANCE;
            }
            case 26: {
                this.run();
                return Unit.INSTANCE;
            }
            case 25: {
                this.run();
                return Unit.INSTANCE;
            }
            case 24: {
                this.run();
                return Unit.INSTANCE;
            }
            case 23: {
                this.run();
                return Unit.INSTANCE;
            }
            case 22: {
                this.run();
                return Unit.INSTANCE;
            }
            case 21: {
                this.run();
                return Unit.INSTANCE;
            }
            case 20: {
                this.run();
                return Unit.INSTANCE;
            }
            case 19: {
                this.run();
                return Unit.INSTANCE;
            }
            case 18: {
                this.run();
                return Unit.INSTANCE;
            }
            case 17: {
                this.run();
                return Unit.INSTANCE;
            }
            case 11: {
                this.run();
                return Unit.INSTANCE;
            }
            case 10: {
                this.run();
                return Unit.INSTANCE;
            }
            default: {
                this.run();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Public, so it can also be called directly as a void entry point; invoke is this call plus a
     * Unit.INSTANCE result.
     */
    public final void run() {
        switch ((this.kind)) {
            // The cast is to the field's own declared type, so it cannot fail; a null action
            // throws NullPointerException at the call.
            case 28: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 27: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 26: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 25: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 24: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 23: {
                // This kind accepts a missing action.
                Function0 function02 = (Function0) (this.action);
                // With a null action this case does nothing, and invoke still returns
                // Unit.INSTANCE.
                if (function02 != null) {
                    function02.invoke();
                }
                // break leaves the switch and then the method ends, which has the same effect as
                // the return used by the other cases.
                break;
            }
            // Same null-tolerant handling as kind 23.
            case 22: {
                // This kind accepts a missing action.
                Function0 function0 = (Function0) (this.action);
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            }
            case 21: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 20: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 19: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 18: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 17: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 16: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 15: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 14: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 13: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 12: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 11: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 10: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 9: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 8: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 7: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 6: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 5: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 4: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 3: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 2: {
                ((Function0) (this.action)).invoke();
                return;
            }
            case 1: {
                ((Function0) (this.action)).invoke();
                return;
            }
            // Kind 0 has no case in invoke but reaches this case through invoke's default.
            case 0: {
                ((Function0) (this.action)).invoke();
                return;
            }
            // Reached by negative kinds and kinds above 28; it calls action unguarded, like cases
            // 0 to 21 and 24 to 28.
            default: {
                ((Function0) (this.action)).invoke();
            }
        }
    }
}
