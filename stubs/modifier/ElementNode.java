// Stand-in for Compose's Modifier.Node as the app's bring-into-view code uses it: active
// while attached, with the coordinates and host view it was attached with, and its parent node.
package modifier;

import android.view.View;

import node.Coordinator;
import node.NodeHandle;

public abstract class ElementNode implements NodeHandle {
    public boolean active;
    public ElementNode parent;
    private Coordinator coordinator;
    private View hostView;

    public void attach(ElementNode parent, Coordinator coordinator, View hostView) {
        this.parent = parent;
        this.coordinator = coordinator;
        this.hostView = hostView;
        active = true;
    }

    public void detach() {
        active = false;
        coordinator = null;
    }

    @Override
    public Coordinator getCoordinator() {
        return coordinator;
    }

    @Override
    public View getHostView() {
        return hostView;
    }

    /** Whether a change of the node's element invalidates it on its own. */
    public boolean autoInvalidate() {
        return true;
    }
}
