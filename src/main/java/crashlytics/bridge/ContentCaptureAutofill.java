/*
 * Pairs a content capture session with its view so that autofill ids can be made for virtual child
 * nodes, keyed by a long node id.
 */
package crashlytics.bridge;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import compose.ComposeFlags;

import java.util.Objects;

public final class ContentCaptureAutofill {
    public final Object contentCaptureSession;
    public final View view;

    public ContentCaptureAutofill(ContentCaptureSession session, View view) {
        contentCaptureSession = session;
        this.view = view;
    }

    public final AutofillId getAutofillId(long nodeId) {
        AutofillId autofillId;
        // Below API 29 content capture is unavailable, so null is returned.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) contentCaptureSession;
            CrashlyticsAdapter holder = ComposeFlags.autofillIdOf(view);
            // Throws NullPointerException if the view has no autofill id holder; the holder's
            // delegate is used as the parent AutofillId.
            Objects.requireNonNull(holder);
            autofillId = ContentCaptureCalls.newAutofillId(session, (AutofillId) holder.delegate, nodeId);
        } else {
            autofillId = null;
        }
        return autofillId;
    }
}
