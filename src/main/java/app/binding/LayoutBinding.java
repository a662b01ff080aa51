package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.BindingInflater;

/** Base for data bindings whose only named view is their ConstraintLayout root. */
public abstract class LayoutBinding extends BindingInflater {
    public final ConstraintLayout rootLayout;

    public LayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
