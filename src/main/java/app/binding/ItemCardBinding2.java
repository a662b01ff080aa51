/*
 * Holds the views of an item card layout that is inflated, attached to a given parent and then
 * searched child by child. inflate looks up twenty-two ids in a fixed order, nesting one null
 * check inside the next, and builds the binding only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first id that was not found. Only the eleven constructor
 * slots are kept, and getRoot returns the inflated top-level view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Ia.ViewFinder;
import N2.RootViewBinding;

/**
 * Every field is final and set once by the constructor; when built through inflate, root and
 * actionRoot refer to the same view.
 */
public final class ItemCardBinding2 implements RootViewBinding {
    public final ConstraintLayout bodyLayout;
    public final LinearLayout buttonLayout;
    public final RelativeLayout actionRoot;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout overlayLayout;
    public final ConstraintLayout headerLayout;
    public final RelativeLayout root;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameters are bound by position: three are ConstraintLayout, three RelativeLayout, two
     * TextView and two LinearLayout, so swapping two arguments of the same type still compiles but
     * stores the wrong view in a field.
     */
    public ItemCardBinding2(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, RelativeLayout relativeLayout2, TextView textView2,
                             LinearLayout linearLayout, RelativeLayout relativeLayout3, ImageView imageView, ConstraintLayout constraintLayout3, LinearLayout linearLayout2) {
        this.root = relativeLayout;
        this.headerLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.actionRoot = relativeLayout2;
        this.subtitleText = textView2;
        this.footerLayout = linearLayout;
        this.overlayLayout = relativeLayout3;
        this.iconImage = imageView;
        this.bodyLayout = constraintLayout3;
        this.buttonLayout = linearLayout2;
    }

    public static ItemCardBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply to the
        // new view without adding it; the explicit addView below attaches it.
        View view = layoutInflater.inflate(2131558666, viewGroup, false);
        // The view joins the parent before any lookup, so it stays attached even when a required
        // child is missing and the method throws; a null viewGroup fails at this call.
        viewGroup.addView(view);

        // id is set to each id just before its lookup, so whenever a check fails it still holds
        // the missing view's id for the message at the end.
        int id = 2131361907;
        // Each lookup sits inside the previous null check, so the first null skips every later
        // lookup and falls through to the exception. A found view of the wrong class fails its
        // cast with ClassCastException instead.
        ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildView(id, view);
        if (headerLayout != null) {
            id = 2131361908;
            ImageView actionLayoutIcon = (ImageView) ViewFinder.findChildView(id, view);
            if (actionLayoutIcon != null) {
                id = 2131361935;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildView(id, view);
                if (contentLayout != null) {
                    id = 2131361936;
                    ImageView actionLayoutIconRoot = (ImageView) ViewFinder.findChildView(id, view);
                    if (actionLayoutIconRoot != null) {
                        id = 2131361937;
                        TextView actionLayoutTitle = (TextView) ViewFinder.findChildView(id, view);
                        if (actionLayoutTitle != null) {
                            id = 2131361988;
                            TextView actionLayoutSubtitle = (TextView) ViewFinder.findChildView(id, view);
                            if (actionLayoutSubtitle != null) {
                                id = 2131362398;
                                TextView titleText = (TextView) ViewFinder.findChildView(id, view);
                                if (titleText != null) {
                                    // This cast has no check: the layout's top-level view must be
                                    // a RelativeLayout, or inflation fails with
                                    // ClassCastException.
                                    RelativeLayout root = (RelativeLayout) view;
                                    id = 2131362403;
                                    LinearLayout footer = (LinearLayout) ViewFinder.findChildView(id, view);
                                    if (footer != null) {
                                        id = 2131362656;
                                        TextView subtitleText = (TextView) ViewFinder.findChildView(id, view);
                                        if (subtitleText != null) {
                                            id = 2131362657;
                                            LinearLayout termsRoot = (LinearLayout) ViewFinder.findChildView(id, view);
                                            if (termsRoot != null) {
                                                id = 2131362805;
                                                RelativeLayout headerRoot = (RelativeLayout) ViewFinder.findChildView(id, view);
                                                if (headerRoot != null) {
                                                    id = 2131363356;
                                                    ImageView iconImageView = (ImageView) ViewFinder.findChildView(id, view);
                                                    if (iconImageView != null) {
                                                        id = 2131363463;
                                                        // Held as plain View because no cast is needed; it
                                                        // only has to be present for inflation to continue.
                                                        View rowActionButton = ViewFinder.findChildView(id, view);
                                                        if (rowActionButton != null) {
                                                            id = 2131363464;
                                                            View rowSubtitle = ViewFinder.findChildView(id, view);
                                                            if (rowSubtitle != null) {
                                                                id = 2131363465;
                                                                View rowTitle = ViewFinder.findChildView(id, view);
                                                                if (rowTitle != null) {
                                                                    id = 2131363519;
                                                                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewFinder.findChildView(id, view);
                                                                    if (bodyLayout != null) {
                                                                        id = 2131363520;
                                                                        ImageView termsIcon = (ImageView) ViewFinder.findChildView(id, view);
                                                                        if (termsIcon != null) {
                                                                            id = 2131363521;
                                                                            TextView termsText = (TextView) ViewFinder.findChildView(id, view);
                                                                            if (termsText != null) {
                                                                                id = 2131363732;
                                                                                TextView titleTextView = (TextView) ViewFinder.findChildView(id, view);
                                                                                if (titleTextView != null) {
                                                                                    id = 2131363967;
                                                                                    LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildView(id, view);
                                                                                    if (containerLayout != null) {
                                                                                        id = 2131363990;
                                                                                        View buttonText = ViewFinder.findChildView(id, view);
                                                                                        if (buttonText != null) {
                                                                                            id = 2131363991;
                                                                                            View buttonIcon = ViewFinder.findChildView(id, view);
                                                                                            if (buttonIcon != null) {
                                                                                                // Argument order maps locals to fields: root fills
                                                                                                // both root and actionRoot, termsRoot becomes
                                                                                                // footerLayout, headerRoot becomes overlayLayout and
                                                                                                // containerLayout becomes buttonLayout. Several
                                                                                                // views found above, such as termsIcon, termsText
                                                                                                // and titleTextView, must exist but are not kept.
                                                                                                return new ItemCardBinding2(root, headerLayout,
                                                                                                        contentLayout, titleText, root, subtitleText,
                                                                                                        termsRoot, headerRoot, iconImageView, bodyLayout,
                                                                                                        containerLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. Example: if every view up to footer is found
        // but the lookup for 2131362656 returns null, id is 2131362656 and the message ends with
        // that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, the same failure the inflate methods
        // of ListItemBinding and PageBinding use.
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated top-level view, which is the same object as actionRoot when built
        // by inflate.
        return this.root;
    }
}
