/*
 * Four invitation deny reasons in declaration order, with NONE first. ENTRIES is built once from
 * values().
 */
package app.order.flow;

import kotlin.enums.EnumEntries;

public enum InvitationDenyReason {
    NONE,
    REGRET_INVITATION,
    INVITATION_NOT_ACTIVE,
    WRONG_REGION;

    private static final EnumEntries ENTRIES = l9.G_2.s(values());
}
