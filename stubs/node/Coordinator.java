// Stand-in for Compose's layout coordinates as the app's bring-into-view code uses them:
// localToRoot maps a local offset (packed in a long, x in the high 32 bits) to the root;
// boundsOf gives the bounds of source's layout within this one.
package node;

import geometry.Bounds;

import layout.FormState;

public interface Coordinator extends FormState {
    long localToRoot(long relativeToLocal);

    Bounds boundsOf(FormState source, boolean clipBounds);
}
