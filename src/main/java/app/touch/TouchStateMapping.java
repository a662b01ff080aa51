/*
 * Maps TouchState ordinals to case numbers 1, 2 and 3 in declaration order, so DEFAULT gives 1 and
 * FIRST_MOVED gives 3. A constant missing at run time is skipped through the caught
 * NoSuchFieldError, and its slot stays 0.
 */
package app.touch;

public abstract class TouchStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TouchState.values().length];
        try {
            mapping[TouchState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchState.CLICKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchState.FIRST_MOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
