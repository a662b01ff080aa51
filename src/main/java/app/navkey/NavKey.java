/*
 * Marker interface that adds no members to DrawableCallback.
 */
package app.navkey;

import app.image.DrawableCallback;

public interface NavKey extends DrawableCallback {

}
