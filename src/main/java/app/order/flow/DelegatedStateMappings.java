/*
 * Maps OrderState ordinals to case numbers: COLLECTION_DELEGATED 1, REDEEMED 2, ACTIVE 3. Every
 * other state reads 0, as does a listed constant that is absent at run time.
 */
package app.order.flow;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class DelegatedStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        try {
            mapping[OrderState.COLLECTION_DELEGATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
