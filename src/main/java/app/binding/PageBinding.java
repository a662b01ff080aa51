/*
 * One binding class serves many layouts. Seven generic slots (rootView, contentView, headerView,
 * actionView, titleText, footerView, overlayView) are filled in a different order by each
 * constructor, so what a slot holds depends on variant. Every constructor but the first fixes
 * variant itself; the first takes it as an argument, and inflateWithParent passes 8. Three static
 * factories inflate three layouts, verify fixed chains of child ids and pick a constructor by the
 * argument types they pass. getRoot then uses variant to decide which slot holds the top-level
 * view and what class to cast it to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.LandingContinueButton;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.appbar.AppBarLayout;

import Ia.ViewFinder;
import N2.RootViewBinding;

public final class PageBinding implements RootViewBinding {
    // Identifies the layout this binding was built for; getRoot() depends on it.
    public final int variant;
    /**
     * Top-level view for every variant except 7, where it holds the inner ConstraintLayout while
     * contentView holds the NestedScrollView root.
     */
    public final ViewGroup rootView;
    /**
     * Typed Object so it can also hold a StatusBinding, as variants 2 and 3 store here.
     */
    public final Object contentView;
    public final View headerView;
    public final View actionView;
    /**
     * Typed Object because variants 3 and 6 store a StampCardBinding here instead of a TextView.
     */
    public final Object titleText;
    public final View footerView;
    /**
     * Typed Object because variant 2 stores a StampCardBinding here.
     */
    public final Object overlayView;

    /**
     * The only constructor whose variant comes from the caller. Traced through inflateWithParent:
     * the container fills rootView and contentView, dayPicker goes to headerView, monthPicker to
     * footerView, dayPickerTitle to titleText, monthPickerTitle to actionView and yearPickerTitle
     * to overlayView.
     */
    public PageBinding(ConstraintLayout constraintLayout, ViewGroup recyclerView, View closeButton, View subtitleText, TextView titleText, TextView headerLayout, TextView headerIcon, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
        this.contentView = recyclerView;
        this.headerView = closeButton;
        this.footerView = subtitleText;
        this.titleText = titleText;
        this.actionView = headerLayout;
        this.overlayView = headerIcon;
    }

    /**
     * Variant 6: getRoot casts rootView to CoordinatorLayout. The RecyclerView lands in headerView
     * and the StampCardBinding in titleText.
     */
    public PageBinding(CoordinatorLayout view, AppBarLayout closeButton, TGTGLoadingView closeIcon, CoordinatorLayout noInternet, MessageBarView noInternetMessage, RecyclerView nsv, StampCardBinding stampCardView) {
        this.variant = 6;
        this.rootView = view;
        this.contentView = closeButton;
        this.overlayView = closeIcon;
        this.footerView = noInternet;
        this.actionView = noInternetMessage;
        this.headerView = nsv;
        this.titleText = stampCardView;
    }

    /**
     * Variant 0, chosen by inflateWithoutParent's argument types. There the same ConstraintLayout
     * fills rootView and contentView, the RecyclerView goes to headerView and the title TextView
     * to titleText.
     */
    public PageBinding(ConstraintLayout constraintLayout, RecyclerView constraintLayout2, ImageButton recyclerView, ImageView closeButton, TGTGLoadingView subtitleText, ConstraintLayout titleText, TextView headerLayout) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.headerView = constraintLayout2;
        this.footerView = recyclerView;
        this.actionView = closeButton;
        this.overlayView = subtitleText;
        this.contentView = titleText;
        this.titleText = headerLayout;
    }

    /**
     * Variant 12: no case in getRoot matches 12, so it falls to default and casts rootView to
     * FrameLayout.
     */
    public PageBinding(FrameLayout view, Button closeButton, Button nestedScrollView, ImageView cardView, TextView expandButton, TextView closeIcon, FrameLayout titleText) {
        this.variant = 12;
        this.rootView = view;
        this.contentView = closeButton;
        this.headerView = nestedScrollView;
        this.actionView = cardView;
        this.titleText = expandButton;
        this.footerView = closeIcon;
        this.overlayView = titleText;
    }

    /**
     * Variant 5: a ConstraintLayout root that getRoot reaches through getContainer. The
     * MapBottomSheet is kept in actionView and the three ComposeViews in headerView, footerView
     * and overlayView.
     */
    public PageBinding(ConstraintLayout view, FrameLayout closeButton, ComposeView closeIcon, ComposeView subtitleText, MapBottomSheet view1, ComposeView nestedScrollView, View expandButton) {
        this.variant = 5;
        this.rootView = view;
        this.contentView = closeButton;
        this.headerView = closeIcon;
        this.footerView = subtitleText;
        this.actionView = view1;
        this.overlayView = nestedScrollView;
        this.titleText = expandButton;
    }

    /**
     * Variant 10, chosen by inflateHeaderView's argument types: its three ImageViews go to
     * actionView, contentView and headerView, the AppCompatImageView to footerView, and the two
     * TextViews to titleText and overlayView.
     */
    public PageBinding(ConstraintLayout recyclerView, ImageView viewTitleId, ImageView viewFinishTitleId, ImageView viewSubtitleId, AppCompatImageView viewFinishSubtitleId, TextView top_divider, TextView viewTopDivider) {
        this.variant = 10;
        this.rootView = recyclerView;
        this.actionView = viewTitleId;
        this.contentView = viewFinishTitleId;
        this.headerView = viewSubtitleId;
        this.footerView = viewFinishSubtitleId;
        this.titleText = top_divider;
        this.overlayView = viewTopDivider;
    }

    /**
     * Variant 1 puts its three LandingContinueButtons in headerView, footerView and actionView,
     * the slots the three button getters below return.
     */
    public PageBinding(ConstraintLayout view, LandingContinueButton closeButton, LandingContinueButton closeIcon, LandingContinueButton expandButton, ConstraintLayout cardView, AppCompatImageView titleText, AppCompatTextView header) {
        this.variant = 1;
        this.rootView = view;
        this.headerView = closeButton;
        this.footerView = closeIcon;
        this.actionView = expandButton;
        this.contentView = cardView;
        this.overlayView = titleText;
        this.titleText = header;
    }

    /**
     * Variant 2. It has the same arity as variant 3's constructor, and the third parameter type
     * decides between them: Button here, GenericErrorView there.
     */
    public PageBinding(ConstraintLayout view, StatusBinding status, Button expandButtonLayout, GenericErrorView cardView, TextView cardSubtitle, RecyclerView actionButton, StampCardBinding expandButtonRootLayout) {
        this.variant = 2;
        this.rootView = view;
        this.contentView = status;
        this.footerView = expandButtonLayout;
        this.actionView = cardView;
        this.titleText = cardSubtitle;
        this.headerView = actionButton;
        this.overlayView = expandButtonRootLayout;
    }

    /**
     * Variant 3: the GenericErrorView lands in footerView, the RecyclerView in headerView, the
     * SwipeRefreshLayout in actionView and the StampCardBinding in titleText.
     */
    public PageBinding(ConstraintLayout closeIcon, StatusBinding status, GenericErrorView closeButton, TGTGLoadingView viewAppBar, RecyclerView expandButton, SwipeRefreshLayout cardSubtitle, StampCardBinding actionButton) {
        this.variant = 3;
        this.rootView = closeIcon;
        this.contentView = status;
        this.footerView = closeButton;
        this.overlayView = viewAppBar;
        this.headerView = expandButton;
        this.actionView = cardSubtitle;
        this.titleText = actionButton;
    }

    /**
     * Variant 9: getRoot casts rootView to LinearLayout, and getContainer's ConstraintLayout cast
     * fails for this variant.
     */
    public PageBinding(LinearLayout view, LinearLayout container, ImageView closeButton, TextView stampCard, LinearLayout subtitleText, ImageView titleText, TextView headerLayout) {
        this.variant = 9;
        this.rootView = view;
        this.contentView = container;
        this.actionView = closeButton;
        this.titleText = stampCard;
        this.headerView = subtitleText;
        this.footerView = titleText;
        this.overlayView = headerLayout;
    }

    /**
     * Variant 11: a ConstraintLayout root; the Guideline is kept in overlayView.
     */
    public PageBinding(ConstraintLayout recyclerView, View contentView, ConstraintLayout container, TextView cardSubtitle, ConstraintLayout titleText, ConstraintLayout headerLayout, Guideline actionButton) {
        this.variant = 11;
        this.rootView = recyclerView;
        this.headerView = contentView;
        this.contentView = container;
        this.titleText = cardSubtitle;
        this.footerView = titleText;
        this.actionView = headerLayout;
        this.overlayView = actionButton;
    }

    /**
     * Variant 7 is the only one whose top-level view is not in rootView. The NestedScrollView
     * passed first goes to contentView, which getRoot returns, and the ConstraintLayout goes to
     * rootView.
     */
    public PageBinding(NestedScrollView scrollView, ConstraintLayout container, TextView titleView, ImageView iconView, TextView headerText, TextView footerText, CardView cardView) {
        this.variant = 7;
        this.contentView = scrollView;
        this.rootView = container;
        this.titleText = titleView;
        this.actionView = iconView;
        this.headerView = headerText;
        this.footerView = footerText;
        this.overlayView = cardView;
    }

    // The landing screen's buttons (variant 1), under the names LoginActivity reads.
    public final View getBtnEmail() {
        // Returns headerView for any variant; only a variant 1 binding holds a
        // LandingContinueButton there.
        return this.headerView;
    }

    public final View getBtnFacebook() {
        // Returns footerView whatever the variant.
        return this.footerView;
    }

    public final View getBtnGoogle() {
        // Returns actionView whatever the variant.
        return this.actionView;
    }

    public static PageBinding inflateHeaderView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params; addView attaches the
        // view before any lookup, and it stays attached if a lookup fails.
        View root = inflater.inflate(2131558728, parent, false);
        parent.addView(root);

        // id is updated before each lookup so the message at the end names the first view that
        // came back null.
        int id = 2131362578;
        ImageView headerIcon = (ImageView) ViewFinder.findChildView(id, root);
        if (headerIcon != null) {
            id = 2131362755;
            ImageView cardIcon = (ImageView) ViewFinder.findChildView(id, root);
            if (cardIcon != null) {
                id = 2131362837;
                ImageView cardIconAction = (ImageView) ViewFinder.findChildView(id, root);
                if (cardIconAction != null) {
                    id = 2131362860;
                    AppCompatImageView cardIconError = (AppCompatImageView) ViewFinder.findChildView(id, root);
                    if (cardIconError != null) {
                        id = 2131363880;
                        TextView headerSubtitleText = (TextView) ViewFinder.findChildView(id, root);
                        if (headerSubtitleText != null) {
                            id = 2131363938;
                            TextView headerDateText = (TextView) ViewFinder.findChildView(id, root);
                            if (headerDateText != null) {
                                // Argument types ConstraintLayout, three ImageViews, an
                                // AppCompatImageView and two TextViews select the variant 10
                                // constructor. A root that is not a ConstraintLayout fails here
                                // with ClassCastException, after all lookups succeeded.
                                return new PageBinding((ConstraintLayout) root,
                                        headerIcon,
                                        cardIcon,
                                        cardIconAction,
                                        cardIconError,
                                        headerSubtitleText,
                                        headerDateText);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PageBinding inflateWithoutParent(LayoutInflater inflater) {
        // With a null root, the inflated view is not attached and its layout params are not
        // resolved against any parent, so the caller must add it somewhere itself.
        View root = inflater.inflate(2131558444, null, false);

        int id = 2131362809;
        RecyclerView list = (RecyclerView) ViewFinder.findChildView(id, root);
        if (list != null) {
            id = 2131362886;
            ImageButton backButton = (ImageButton) ViewFinder.findChildView(id, root);
            if (backButton != null) {
                id = 2131362887;
                ImageView optionButton = (ImageView) ViewFinder.findChildView(id, root);
                if (optionButton != null) {
                    id = 2131362995;
                    TGTGLoadingView loading = (TGTGLoadingView) ViewFinder.findChildView(id, root);
                    if (loading != null) {
                        // Cast only after four lookups pass, so a root of another class surfaces
                        // as ClassCastException at this point rather than at the start.
                        ConstraintLayout container = (ConstraintLayout) root;
                        id = 2131363951;
                        TextView title = (TextView) ViewFinder.findChildView(id, root);
                        if (title != null) {
                            // These argument types select the variant 0 constructor, and container
                            // fills both rootView and contentView.
                            return new PageBinding(container,
                                    list,
                                    backButton,
                                    optionButton,
                                    loading,
                                    container,
                                    title);
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PageBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558652, parent, false);
        parent.addView(root);

        // Cast before any lookup, so a root that is not a ConstraintLayout throws before the id
        // chain starts.
        ConstraintLayout container = (ConstraintLayout) root;
        int id = 2131362487;
        EditText dayPicker = (EditText) ViewFinder.findChildView(id, root);
        if (dayPicker != null) {
            id = 2131362488;
            EditText monthPicker = (EditText) ViewFinder.findChildView(id, root);
            if (monthPicker != null) {
                id = 2131363842;
                TextView dayPickerTitle = (TextView) ViewFinder.findChildView(id, root);
                if (dayPickerTitle != null) {
                    id = 2131363843;
                    TextView monthPickerTitle = (TextView) ViewFinder.findChildView(id, root);
                    if (monthPickerTitle != null) {
                        id = 2131363950;
                        TextView yearPickerTitle = (TextView) ViewFinder.findChildView(id, root);
                        if (yearPickerTitle != null) {
                            // The trailing 8 picks the variant-taking constructor, so getRoot
                            // takes case 8 and returns the ConstraintLayout through getContainer.
                            return new PageBinding(container,
                                    container,
                                    dayPicker,
                                    monthPicker,
                                    dayPickerTitle,
                                    monthPickerTitle,
                                    yearPickerTitle,
                                    8);
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch, default included, casts rootView to ConstraintLayout. For variants 6, 9 and
     * 12, whose roots are CoordinatorLayout, LinearLayout and FrameLayout, the cast throws
     * ClassCastException. For variant 7 it returns the inner layout rather than the root.
     */
    public final ConstraintLayout getContainer() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 10:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Example: a binding from inflateWithParent has variant 8, so case 8 calls getContainer
        // and returns its ConstraintLayout; one from inflateHeaderView has variant 10 and takes
        // the same route.
        switch (this.variant) {
            case 0:
                return this.getContainer();
            case 1:
                return this.getContainer();
            case 2:
                return this.getContainer();
            case 3:
                return this.getContainer();
            case 4:
                return this.getContainer();
            case 5:
                return this.getContainer();
            case 6:
                return (CoordinatorLayout) this.rootView;
            case 7:
                // Variant 7 keeps its root in contentView, not rootView.
                return (NestedScrollView) this.contentView;
            case 8:
                return this.getContainer();
            case 9:
                return (LinearLayout) this.rootView;
            case 10:
                return this.getContainer();
            case 11:
                return this.getContainer();
            default:
                // Covers variant 12 and any value not listed above, such as one passed to the
                // variant-taking constructor; rootView must then be a FrameLayout or the cast
                // throws.
                return (FrameLayout) this.rootView;
        }
    }
}
