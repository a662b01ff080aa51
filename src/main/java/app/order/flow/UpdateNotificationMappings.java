/*
 * Maps UpdateNotificationType ordinals to case numbers: INVENTORY_CHANGED 1, PICKUP_WINDOW_CHANGED
 * 2, CANCELLED_BY_CHARITY 3, CANCELLED_BY_USER 4. Every other type reads 0.
 */
package app.order.flow;

import com.app.tgtg.model.remote.order.UpdateNotificationType;

public abstract class UpdateNotificationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values() so any ordinal is in range. A listed constant missing at run time
        // throws NoSuchFieldError, which is swallowed, so its slot stays 0.
        int[] mapping = new int[UpdateNotificationType.values().length];
        try {
            mapping[UpdateNotificationType.INVENTORY_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdateNotificationType.PICKUP_WINDOW_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdateNotificationType.CANCELLED_BY_CHARITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdateNotificationType.CANCELLED_BY_USER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
