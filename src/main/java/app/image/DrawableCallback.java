/*
 * Receives a Drawable when a load starts, when it fails and when it succeeds.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoadStarted(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadSucceeded(Drawable drawable);
}
