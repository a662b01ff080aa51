/*
 * Implements LifecycleCallback with an onComplete that does nothing when called.
 */
package app.donation.viewmodel;

import app.common.ui.LifecycleCallback;

public final class NoOpLifecycleListener implements LifecycleCallback {
    @Override
    public final void onComplete() {
    }
}
