/*
 * Builds a table once, at class load, that maps OrderState ordinals to branch numbers 1 to 10 for
 * switches over that enum.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.order.OrderState;

// Branch indices for switches over OrderState; constants missing at runtime are skipped.
public abstract class OrderStateMapper {
    /**
     * Indexed by ordinal(). Any constant not listed, or one whose lookup failed, keeps the default
     * 0, which differs from every listed branch. The array is sized from
     * OrderState.values().length, so every ordinal has a slot.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderState.values().length];
        try {
            // Each assignment sits in its own try, so one missing constant does not stop the later
            // ones; if ACTIVE had ordinal 0, mapping[0] would become 1.
            mapping[OrderState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.COLLECTION_OFFERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.COLLECTION_DELEGATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.REFUNDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.REFUNDED_OR_CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.UNREDEEMED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.NOT_COLLECTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderState.AUTO_REFUNDED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
