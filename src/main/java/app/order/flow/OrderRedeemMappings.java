/*
 * Maps OrderState ordinals to case numbers: 1 for REDEEMED and 2 for CANCELLED. All other states
 * read 0, as does a listed one that is absent at run time.
 */
package app.order.flow;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class OrderRedeemMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
