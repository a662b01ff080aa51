// Stand-in name for the platform call that the app's content-capture code reaches through a
// static helper: the autofill id of a virtual child of a view, made by the capture session.
package crashlytics.bridge;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureCalls {
    private ContentCaptureCalls() {
    }

    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parent, long virtualId) {
        return session.newAutofillId(parent, virtualId);
    }
}
