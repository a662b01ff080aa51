// Stand-in for the shrunk name of androidx.viewbinding.ViewBindings (library
// androidx.databinding:viewbinding, not on the build's class path): the child-view lookup of
// generated bindings, handed on to Ia.SupportUtils.
package bindingutil;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id among rootView's children; rootView itself is not matched. */
    public static View findChildViewById(int id, View rootView) {
        return Ia.SupportUtils.findChildViewById(id, rootView);
    }
}
