/*
 * Maps OrderState ordinals to case numbers: REDEEMED 1, CANCELLED 2, NOT_COLLECTED 3. Unlisted
 * states keep 0, and a listed constant missing at run time is skipped through the NoSuchFieldError
 * catch.
 */
package app.order.flow;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class RedeemedStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.NOT_COLLECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
