/*
 * Builds two tables from enum ordinal to case number, the first for UserStatus and the second for
 * OrderState. Constants not listed keep 0. A listed constant missing at run time is skipped
 * through the NoSuchFieldError catch, and the other entries are unaffected.
 */
package app.order.flow;

import app.order.ui3.UserStatus;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class CollectionStateMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values() so every ordinal is a valid index. GENERIC maps to 1 and
        // DISABLE_INVITATION to 2.
        int[] mapping = new int[UserStatus.values().length];
        try {
            mapping[UserStatus.GENERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserStatus.DISABLE_INVITATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // Example: OrderState.REFUNDED yields 3 and COLLECTION_DELEGATED yields 5, while an
        // unlisted state such as REDEEMED reads 0.
        int[] orderStateMapping = new int[OrderState.values().length];
        try {
            orderStateMapping[OrderState.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderStateMapping[OrderState.NOT_COLLECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderStateMapping[OrderState.REFUNDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orderStateMapping[OrderState.AUTO_REFUNDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orderStateMapping[OrderState.COLLECTION_DELEGATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = orderStateMapping;
    }
}
