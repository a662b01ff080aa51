package app.callbacks;

import android.window.OnBackInvokedCallback;

/**
 * A back callback with nothing to run: once registered on a dispatcher it takes the back gesture
 * and ignores it, so back does nothing while it stays registered.
 */
public final class OnBackCallback implements OnBackInvokedCallback {

    @Override
    public final void onBackInvoked() {
    }
}
