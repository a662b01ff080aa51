// Two Compose ui helpers that the app's code calls as ComposeFlags.x(..):
// packing an offset into a long (x in the high 32 bits, as geometry.Bounds.translate reads it),
// and the autofill id of a view, held in a CrashlyticsAdapter (its delegate is the AutofillId).
package compose;

import android.os.Build;
import android.view.View;

import crashlytics.bridge.CrashlyticsAdapter;

public final class ComposeFlags {
    private ComposeFlags() {
    }

    /** Offset(x, y) packed in a long: x's bits high, y's bits low. */
    public static long packOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The view's autofill id (API 26 and up), or null when the view has none. */
    public static CrashlyticsAdapter autofillIdOf(View view) {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        Object id = view.getAutofillId();
        return id == null ? null : new CrashlyticsAdapter(id);
    }
}
