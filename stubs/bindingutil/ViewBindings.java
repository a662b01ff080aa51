// Forwarder for another name of androidx.viewbinding.ViewBindings, whose child-view lookup the
// the app's bindings call with the id first.
package bindingutil;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id among rootView's children; rootView itself is not matched. */
    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
