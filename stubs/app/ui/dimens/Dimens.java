// Stand-in name for the Dp constructor as the app's code calls it: Dimens.dp(16) is 16.dp,
// a Dp being its float value in Java.
package app.ui.dimens;

public final class Dimens {
    private Dimens() {
    }

    public static float dp(int value) {
        return (float) value;
    }
}
