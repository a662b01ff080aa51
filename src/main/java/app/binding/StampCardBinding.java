package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.customview.TGTGLoadingView;

import bindingapi.ViewBinding;
import bindingutil.ViewBindings;

// Holds the views of several small layouts; type tells which one.
public final class StampCardBinding implements ViewBinding {
    /**
     * Fixed per instance. getRoot casts rootView by this value, so every type must be paired with
     * a root of the matching class.
     */
    public final int type;
    public final ViewGroup rootView;
    public final View actionView;
    public final ImageView imageView;
    public final View contentView;
    public final TextView textView;

    /**
     * The constructor overloads differ mostly in parameter order, and Java picks one by the static
     * argument types. For example, the call in bindLinearLayout matches this overload, so its
     * ImageButton lands in actionView. Reordering or retyping arguments can select another
     * overload and swap fields without a compile error.
     */
    public StampCardBinding(ViewGroup rootView, View actionView, ImageView imageView, ViewGroup contentView,
            TextView textView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.contentView = contentView;
        this.textView = textView;
    }

    public static StampCardBinding bindConstraintLayout(View view) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException rather than a missing-view message.
        ConstraintLayout root = (ConstraintLayout) view;
        int missingId = 2131363065;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131363065, view);
        if (imageView != null) {
            missingId = 2131363881;
            TextView firstText = (TextView) ViewBindings.findChildViewById(2131363881, view);
            if (firstText != null) {
                missingId = 2131363958;
                TextView secondText = (TextView) ViewBindings.findChildViewById(2131363958, view);
                if (secondText != null) {
                    // This resolves to the ConstraintLayout overload: the root doubles as
                    // actionView, firstText goes to textView and secondText to contentView.
                    return new StampCardBinding(root, root, imageView, firstText, secondText, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflates an onboarding card (type 1): its animation, title and body. */
    public static StampCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.app.tgtg.R.layout.login_onboarding_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindConstraintLayout(root);
    }

    // The onboarding card's views (type 1), under the names OnboardingAdapter reads.
    public final LottieAnimationView getIconView() {
        return (LottieAnimationView) this.imageView;
    }

    public final TextView getSecondaryGroup() {
        return this.textView;
    }

    public final TextView getLabelText() {
        return (TextView) this.contentView;
    }

    public static StampCardBinding bindCardView(View view) {
        CardView card = (CardView) view;
        int missingId = 2131362149;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131362149, view);
        if (imageView != null) {
            missingId = 2131362331;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(2131362331, view);
            if (contentLayout != null) {
                missingId = 2131363732;
                TextView textView = (TextView) ViewBindings.findChildViewById(2131363732, view);
                if (textView != null) {
                    // This resolves to the first overload: card is both root and actionView, and
                    // contentLayout becomes contentView.
                    return new StampCardBinding(card, card, imageView, contentLayout, textView, 2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static StampCardBinding bindLinearLayout(View view) {
        int missingId = 2131362886;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(2131362886, view);
        if (imageButton != null) {
            missingId = 2131362888;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131362888, view);
            if (imageView != null) {
                // Unlike the other bind methods, the root cast runs only after two lookups
                // succeed, so a missing view is reported before a wrong root class.
                LinearLayout root = (LinearLayout) view;
                missingId = 2131363951;
                TextView textView = (TextView) ViewBindings.findChildViewById(2131363951, view);
                if (textView != null) {
                    // Type 7 has no case in getRoot and takes the default LinearLayout branch.
                    return new StampCardBinding(root, imageButton, imageView, root, textView, 7);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch performs the same cast. getRoot calls this only for types 1, 3 and 5, whose
     * root must be a ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        int type = this.type;
        ViewGroup rootView = this.rootView;
        switch (type) {
            case 1:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        int type = this.type;
        ViewGroup rootView = this.rootView;
        // Root class by type: 0 is FrameLayout; 1, 3 and 5 are ConstraintLayout; 2 is CardView; 6
        // is RelativeLayout; 4, 7 and any other value are LinearLayout.
        switch (type) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return getConstraintRoot();
            case 2:
                return (CardView) rootView;
            case 3:
                return getConstraintRoot();
            case 4:
                {
                    LinearLayout layout;
                    switch (type) {
                        case 4:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 5:
                return getConstraintRoot();
            case 6:
                return (RelativeLayout) rootView;
            default:
                {
                    LinearLayout layout;
                    switch (type) {
                        case 4:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
        }
    }

    public StampCardBinding(ViewGroup rootView, ImageView imageView, View actionView, TextView textView,
            TextView contentView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.imageView = imageView;
        this.actionView = actionView;
        this.textView = textView;
        this.contentView = contentView;
    }

    public StampCardBinding(ConstraintLayout rootView, View actionView, ImageView imageView, TextView textView,
            TextView contentView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.textView = textView;
        this.contentView = contentView;
    }

    public StampCardBinding(LinearLayout rootView, Button actionView, TextView textView, ImageView imageView,
            TextView contentView) {
        // Fixed at 4, matching the LinearLayout branch of getRoot.
        type = 4;
        this.rootView = rootView;
        this.actionView = actionView;
        this.textView = textView;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    public StampCardBinding(RelativeLayout rootView, TGTGLoadingView imageView, RelativeLayout actionView,
            RecyclerView contentView, TextView textView) {
        // Fixed at 6, matching the RelativeLayout branch of getRoot.
        type = 6;
        this.rootView = rootView;
        this.imageView = imageView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.textView = textView;
    }
}
