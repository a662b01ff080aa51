// Stand-in for Compose's delegatable modifier node as the app's bring-into-view code uses it:
// the layout coordinates of the node and the Android view that hosts it, once attached.
package node;

import android.view.View;

public interface NodeHandle {
    Coordinator getCoordinator();

    View getHostView();
}
