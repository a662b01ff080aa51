/*
 * Holds one static int table, filled once when the class loads, that status-switching code indexes
 * with a BadgeUserStatus ordinal.
 */
package app.ui.compose;

import com.app.tgtg.model.remote.badge.BadgeUserStatus;

public abstract class BadgeUserStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps BadgeUserStatus ordinals to switch case numbers.
    static {
        int[] mapping = new int[BadgeUserStatus.values().length];
        try {
            // ACCOMPLISHED gets 1 and IN_PROGRESS gets 2. Every other constant keeps 0, and so
            // does a named constant missing at run time, because its NoSuchFieldError is caught.
            mapping[BadgeUserStatus.ACCOMPLISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BadgeUserStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
