package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** A row that shows one text, such as an item's pickup interval, under its root view. */
public final class PaymentFragmentHelper implements ViewBinding {
    public final View rootView;
    public final TextView textView;

    public PaymentFragmentHelper(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
