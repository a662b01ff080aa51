/*
 * Fixed set of attribution source values, each constant holding one string that getAttr() and
 * key() both return from the same field.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum AttributionSource {
    CELEBRATION_SCREEN("Celebration_Screen"),
    DEEP_LINK("Deep_Link"),
    /**
     * The value ends in a space, "Navigation ", and getAttr() returns it with that space included.
     */
    NAVIGATION("Navigation "),
    POPUP_PROMOTION("Popup_Promotion"),
    MANUFACTURER_BUCKET("Manufacturer_Bucket"),
    DISCOVER_CARD("Discover_Card");


    @NotNull
    private final String attr;

    AttributionSource(String str) {
        this.attr = str;
    }

    @NotNull
    public final String getAttr() {
        return this.attr;
    }

    /** The value as it is sent; the same as getAttr(). */
    @NotNull
    public final String key() {
        return this.attr;
    }
}
