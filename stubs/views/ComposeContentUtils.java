// Stand-in for Compose's lookup of the Android view that hosts a modifier node.
package views;

import android.view.View;

import node.NodeHandle;

public final class ComposeContentUtils {
    private ComposeContentUtils() {
    }

    public static View getView(NodeHandle node) {
        View view = node.getHostView();
        if (view == null) {
            throw new IllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        }
        return view;
    }
}
