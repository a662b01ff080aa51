// Stand-in for the view-binding helper that finds a child view by id (the view-binding library
// is not in the build): findChildView(id, root) is the view with that id under root, or null.
package Ia;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildView(int id, View root) {
        return root.findViewById(id);
    }
}
