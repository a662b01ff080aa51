/*
 * Builds a table from CancelOrderState ordinal to a small case number: ALREADY_CANCELLED 1,
 * CANCEL_DEADLINE_EXCEEDED 2, SUCCESS 3, and any other constant 0.
 */
package app.order.flow;

import com.app.tgtg.model.remote.order.CancelOrderState;

public abstract class CancelOrderStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CancelOrderState.values().length];
        // If a listed constant is absent at run time, its NoSuchFieldError is swallowed, so its
        // slot stays 0 and the remaining entries still fill.
        try {
            mapping[CancelOrderState.ALREADY_CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CancelOrderState.CANCEL_DEADLINE_EXCEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CancelOrderState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
