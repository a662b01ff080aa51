/*
 * Inflates a list item layout into a given parent and checks six child ids in order, keeping only
 * the root, one TextView and one RelativeLayout. When a lookup returns null, i holds that id and
 * the method throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import Ia.ViewFinder;
import N2.RootViewBinding;

public final class ListItemBinding implements RootViewBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final RelativeLayout contentLayout;

    public ListItemBinding(RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2) {
        this.root = relativeLayout;
        this.titleText = textView;
        this.contentLayout = relativeLayout2;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558665, viewGroup, false);
        viewGroup.addView(view);
        // For the first four checks, i is set before the lookup. For the last two, it is set
        // afterwards in the failure branches. Either way it names the view that came back null.
        int i = 2131361971;
        if (ViewFinder.findChildView(2131361971, view) != null) {
            i = 2131362743;
            if (((ImageView) ViewFinder.findChildView(2131362743, view)) != null) {
                i = 2131362744;
                if (((ImageView) ViewFinder.findChildView(2131362744, view)) != null) {
                    i = 2131362778;
                    if (((LinearLayout) ViewFinder.findChildView(2131362778, view)) != null) {
                        // Cast before the TextView check, so a root that is not a RelativeLayout
                        // fails with ClassCastException even when every later view exists.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        TextView textView = (TextView) ViewFinder.findChildView(2131363576, view);
                        if (textView != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(2131363581, view);
                            if (relativeLayout2 != null) {
                                return new ListItemBinding(relativeLayout, textView, relativeLayout2);
                            }
                            // Example: the TextView at 2131363576 is found but 2131363581 is not,
                            // so i becomes 2131363581 and the exception message names that
                            // resource.
                            i = 2131363581;
                        } else {
                            i = 2131363576;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
