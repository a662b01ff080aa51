package app.common.ui;

/** Told once when a checkout sheet or payment flow it was handed to closes. */
public interface LifecycleCallback {
    void onComplete();
}
