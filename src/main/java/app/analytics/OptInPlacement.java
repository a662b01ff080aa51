/*
 * Fixed set of opt-in placement values, each constant holding the string returned by getValue().
 * The strings mix screens such as Menu and Profile, answers Yes and No, and ordinals First, Second
 * and Third in one enum.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum OptInPlacement {
    BANNER("Banner"),
    BOTTOM_SHEET("Bottom_Sheet"),
    CALENDAR_ALERTS("Calendar_Alerts"),
    DISCOVER("Discover"),
    FAVOURITES("Favourites"),
    FIRST("First"),
    GENERAL("General"),
    INVITE_FRIENDS("Invite_Friends"),
    LOGIN("Login"),
    MANAGE_ACCOUNT("Manage_Account"),
    MENU("Menu"),
    NO("No"),
    OPT_IN("Opt_In"),
    OPT_OUT("Opt_Out"),
    ORDER_VIEW("Order_View"),
    /**
     * Uses "PopUp" with a capital U, as VOUCHER_EARNED_POPUP does; getValue() returns it
     * unchanged.
     */
    POPUP("PopUp"),
    PROFILE("Profile"),
    POST_PURCHASE("Post_Purchase"),
    REOPTIN("Reoptin"),
    SECOND("Second"),
    SETTINGS("Settings"),
    SIGNUP("Signup"),
    THIRD("Third"),
    VOUCHER_EARNED_POPUP("Voucher_Earned_PopUp"),
    YES("Yes");


    /**
     * Assigned once per constant in the constructor from a literal, so it never changes or becomes
     * null.
     */
    @NotNull
    private final String value;

    OptInPlacement(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
