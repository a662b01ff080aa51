/*
 * Abstract base that keeps three TextViews for a subclass and forwards the root view and the
 * binding component to BindingInflater, with 0 as the first argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import bindingcore.BindingInflater;

public abstract class TextTripleBinding extends BindingInflater {
    /**
     * Assigned in the static initializer rather than at declaration, so it is not a compile-time
     * constant and each read goes through the class at run time.
     */
    public static final int DEFAULT_STATE;
    public final TextView copyReferenceIdLabel;
    public final TextView copyReferenceIdText;
    public final TextView statusBarText;

    static {
        DEFAULT_STATE = 0;
    }

    public TextTripleBinding(Object bindingComponent, View root, TextView copyReferenceIdLabel,
            TextView copyReferenceIdText, TextView statusBarText) {
        // The binding component is passed last here, although it is this constructor's first
        // parameter.
        super(0, root, bindingComponent);
        this.copyReferenceIdLabel = copyReferenceIdLabel;
        this.copyReferenceIdText = copyReferenceIdText;
        this.statusBarText = statusBarText;
    }
}
