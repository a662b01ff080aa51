// Stand-in for the view-binding helper that finds a child view by id, under another name:
// handed on to SupportUtils.findChildViewById (the view with that id under root, or null).
package Ia;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(int id, View root) {
        return (T) SupportUtils.findChildViewById(id, root);
    }
}
