/*
 * Wraps another Function0 so that invoking this object runs it and returns Unit. The classId
 * chosen at construction selects a switch branch, but every branch, the default included, makes
 * the same call, so the result never depends on classId.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Whatever the wrapped action returns is dropped, and Unit.INSTANCE is returned in its place.
 */
public final class InvokeAction implements Function0 {
    /**
     * classId only chooses among identical branches.
     */
    public final int classId;
    /**
     * action is run once per call to invoke. A null action throws NullPointerException on the
     * first call, not at construction.
     */
    public final Function0 action;

    /**
     * Both arguments are stored without checks, so any classId is accepted, negative or above 28.
     */
    public InvokeAction(int classId, Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.classId;
        Function0 action = this.action;
        // Values 0 to 28 have their own cases. For example, classId 12 and classId 99 both just
        // call action.invoke().
        switch (classId) {
            case 0:
                // An exception thrown by the action propagates out of invoke unchanged, and no
                // Unit is returned in that case.
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            // Any classId outside 0 to 28 lands here, with the same effect.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
