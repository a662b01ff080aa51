// Stand-in name for Compose helpers: q0 is stringResource, w the Rect between two packed offsets.
package k8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.res.StringResources_androidKt;

public final class g_2 {
    private g_2() {
    }

    public static String q0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static Rect w(long topLeft, long bottomRight) {
        return new Rect(Float.intBitsToFloat((int) (topLeft >>> 32)), Float.intBitsToFloat((int) topLeft),
                Float.intBitsToFloat((int) (bottomRight >>> 32)), Float.intBitsToFloat((int) bottomRight));
    }

    /** The charity order screen's loyalty card (the app's own composable, app.loyalty). */
    public static void D(int stamps, String rewardAmount, String termsUrl, String expiry, boolean hasParcels,
            kotlin.jvm.functions.Function0<?> onInfo, kotlin.jvm.functions.Function0<?> onDismiss, Composer composer, int changed) {
        app.loyalty.LoyaltyCardSection.loyaltyCard(stamps, rewardAmount, termsUrl, expiry, hasParcels, onInfo, onDismiss, composer, changed);
    }
}
