/*
 * Wraps the views of three different layouts in one class, with an int type recording which
 * constructor filled the shared fields. Type 0 is the map-based location picker that inflate
 * builds, type 1 a layout rooted in a ConstraintLayout with an animation view, and type 2 what the
 * type 2 getters describe as a store preview sheet. The fields keep type 0 names, so one field
 * holds different views per type, and each getter is only meaningful for the type that stored a
 * matching view. inflate looks up every required child in a fixed order, builds a nested
 * LoyaltyStampsBinding for the search content, and throws a NullPointerException naming the first
 * missing resource.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import bindingutil.ViewBindings;

// Holds the views of three layouts; type 0 is the location picker built by inflate.
public final class LocationPickerBinding implements ViewBinding {
    /**
     * Set once by the constructor and read by getRoot. Nothing else checks it, so a getter called
     * for the wrong type either returns an unrelated view or fails on its cast.
     */
    public final int type;
    /**
     * Type 0 holds the map layout found at 2131363372, type 1 the constructor's rootLayout and
     * type 2 its constraintLayout; getRoot returns this field only for type 1.
     */
    public final ConstraintLayout placePickerMapLayout;
    /**
     * Declared as View because type 1 stores its LottieAnimationView here; types 0 and 2 store a
     * CoordinatorLayout, which getRoot casts back.
     */
    public final View rootView;
    public final ImageView markerImageView;
    public final View placePickerRoot;
    /**
     * Holds an ImageButton in type 0, a Button in type 1 and a TextView in type 2, so it is
     * declared with the common type View.
     */
    public final View cancelButton;
    public final View clearSearchButton;
    public final TextView titleTextView;
    /**
     * Declared as Object because type 0 stores a LoyaltyStampsBinding, type 1 a ConstraintLayout
     * and type 2 a RecyclerView; readers must cast according to type.
     */
    public final Object content;
    public final View mapContainer;
    public final View topBanner;
    public final ImageView selectLocationButton;

    /**
     * Maps the arguments by position onto the type 0 field names, e.g. guideline ends up in
     * mapContainer and secondText in topBanner. rootLayout goes to placePickerMapLayout, which is
     * why getRoot reads that field for type 1.
     */
    public LocationPickerBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, ImageView imageView,
            Button firstButton, Button secondButton, ConstraintLayout firstLayout, TextView firstText,
            ConstraintLayout secondLayout, Guideline guideline, TextView secondText, ImageView secondImage) {
        type = 1;
        this.placePickerMapLayout = rootLayout;
        this.rootView = animationView;
        this.markerImageView = imageView;
        this.placePickerRoot = firstButton;
        this.cancelButton = secondButton;
        this.clearSearchButton = firstLayout;
        this.titleTextView = firstText;
        this.content = secondLayout;
        this.mapContainer = guideline;
        this.topBanner = secondText;
        this.selectLocationButton = secondImage;
    }

    /**
     * Builds the type 0 binding: inflates the picker layout, attaches it to parent, then looks up
     * each required child in turn. It returns only if all twenty-three lookups succeed, nine under
     * root and fourteen under the content view.
     */
    public static LocationPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false and then adds the view explicitly. This means parent
        // must be non-null, and the root stays attached even if a later lookup throws.
        View root = inflater.inflate(2131558695, parent, false);
        parent.addView(root);
        // Tracks the ID being looked up at root level so that the closing throw can name it. For
        // example, if the lookup of 2131363002 returns null, missingId already holds 2131363002
        // and the message names that resource.
        int missingId = 2131362732;
        ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(2131362732, root);
        // Any break out of this labelled block, and any fall-through when an early root lookup
        // fails, ends at the final throw, which reports missingId against root's resources.
        missing: {
            if (cancelButton != null) {
                missingId = 2131363002;
                LocationPickerOverlay clearSearchButton =
                        (LocationPickerOverlay) ViewBindings.findChildViewById(2131363002, root);
                if (clearSearchButton != null) {
                    missingId = 2131363004;
                    // The search content is a subtree; its own children are looked up inside
                    // contentView rather than under root.
                    View contentView = ViewBindings.findChildViewById(2131363004, root);
                    if (contentView != null) {
                        // Content failures use their own ID tracker and are reported by the throw
                        // that follows this nested chain, using contentView's resources.
                        int contentMissingId = 2131361985;
                        // This child only has to exist; the binding keeps no reference to it, and
                        // the same holds for 2131362448 below.
                        if ((LinearLayout) ViewBindings.findChildViewById(2131361985, contentView) != null) {
                            // contentView is cast only after its first child is found, so a
                            // content view that is not a LinearLayout fails with
                            // ClassCastException rather than with the missing-view message.
                            LinearLayout contentRoot = (LinearLayout) contentView;
                            contentMissingId = 2131362040;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131362040, contentView);
                            if (imageView != null) {
                                contentMissingId = 2131362059;
                                Button firstButton = (Button) ViewBindings.findChildViewById(2131362059, contentView);
                                if (firstButton != null) {
                                    contentMissingId = 2131362444;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(2131362444,
                                            contentView);
                                    if (firstText != null) {
                                        contentMissingId = 2131362445;
                                        Slider slider = (Slider) ViewBindings.findChildViewById(2131362445,
                                                contentView);
                                        if (slider != null) {
                                            contentMissingId = 2131362446;
                                            LinearLayout innerLayout = (LinearLayout) ViewBindings
                                                    .findChildViewById(2131362446, contentView);
                                            if (innerLayout != null) {
                                                contentMissingId = 2131362448;
                                                if ((ImageView) ViewBindings.findChildViewById(2131362448,
                                                        contentView) != null) {
                                                    contentMissingId = 2131363001;
                                                    ListView listView = (ListView) ViewBindings
                                                            .findChildViewById(2131363001, contentView);
                                                    if (listView != null) {
                                                        contentMissingId = 2131363227;
                                                        TextView secondText = (TextView) ViewBindings
                                                                .findChildViewById(2131363227, contentView);
                                                        if (secondText != null) {
                                                            contentMissingId = 2131363310;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings
                                                                    .findChildViewById(2131363310, contentView);
                                                            if (progressBar != null) {
                                                                contentMissingId = 2131363438;
                                                                EditText editText = (EditText) ViewBindings
                                                                        .findChildViewById(2131363438, contentView);
                                                                if (editText != null) {
                                                                    contentMissingId = 2131363439;
                                                                    TextView thirdText = (TextView) ViewBindings
                                                                            .findChildViewById(2131363439, contentView);
                                                                    if (thirdText != null) {
                                                                        contentMissingId = 2131363864;
                                                                        TextView fourthText = (TextView) ViewBindings
                                                                                .findChildViewById(2131363864,
                                                                                        contentView);
                                                                        if (fourthText != null) {
                                                                            contentMissingId = 2131363957;
                                                                            Button secondButton = (Button) ViewBindings
                                                                                    .findChildViewById(2131363957,
                                                                                            contentView);
                                                                            if (secondButton != null) {
                                                                                // Reached only when all fourteen content lookups
                                                                                // succeed. contentRoot is passed as both the root
                                                                                // and the container, and the twelve kept children
                                                                                // follow in the order of the type 0 constructor.
                                                                                LoyaltyStampsBinding content =
                                                                                        new LoyaltyStampsBinding(
                                                                                                contentRoot, contentRoot,
                                                                                                imageView, firstButton,
                                                                                                firstText, slider,
                                                                                                innerLayout, listView,
                                                                                                secondText, progressBar,
                                                                                                editText, thirdText,
                                                                                                fourthText, secondButton);
                                                                                // Back to root-level lookups, where missingId still
                                                                                // holds 2131363004. Each failing check therefore
                                                                                // sets its own ID in the lines after its if block,
                                                                                // just before breaking out.
                                                                                FrameLayout mapContainer =
                                                                                        (FrameLayout) ViewBindings
                                                                                                .findChildViewById(
                                                                                                        2131363033, root);
                                                                                if (mapContainer != null) {
                                                                                    ImageView markerImageView =
                                                                                            (ImageView) ViewBindings
                                                                                                    .findChildViewById(
                                                                                                            2131363034,
                                                                                                            root);
                                                                                    if (markerImageView != null) {
                                                                                        ConstraintLayout placePickerMapLayout =
                                                                                                (ConstraintLayout) ViewBindings
                                                                                                        .findChildViewById(
                                                                                                                2131363372,
                                                                                                                root);
                                                                                        if (placePickerMapLayout != null) {
                                                                                            // The inflated root itself must be a
                                                                                            // CoordinatorLayout. It is stored twice: as rootView
                                                                                            // for getRoot and as placePickerRoot for
                                                                                            // getContentView.
                                                                                            CoordinatorLayout placePickerRoot =
                                                                                                    (CoordinatorLayout) root;
                                                                                            ImageView selectLocationButton =
                                                                                                    (ImageView) ViewBindings
                                                                                                            .findChildViewById(
                                                                                                                    2131363466,
                                                                                                                    root);
                                                                                            if (selectLocationButton != null) {
                                                                                                TextView titleTextView =
                                                                                                        (TextView) ViewBindings
                                                                                                                .findChildViewById(
                                                                                                                        2131363732,
                                                                                                                        root);
                                                                                                if (titleTextView != null) {
                                                                                                    RelativeLayout topBanner =
                                                                                                            (RelativeLayout) ViewBindings
                                                                                                                    .findChildViewById(
                                                                                                                            2131363769,
                                                                                                                            root);
                                                                                                    if (topBanner != null) {
                                                                                                        // Arguments follow the type 0 constructor's
                                                                                                        // parameter order, with placePickerRoot passed in
                                                                                                        // both the first and the eighth position.
                                                                                                        return new LocationPickerBinding(
                                                                                                                placePickerRoot,
                                                                                                                cancelButton,
                                                                                                                clearSearchButton,
                                                                                                                content,
                                                                                                                mapContainer,
                                                                                                                markerImageView,
                                                                                                                placePickerMapLayout,
                                                                                                                placePickerRoot,
                                                                                                                selectLocationButton,
                                                                                                                titleTextView,
                                                                                                                topBanner);
                                                                                                    }
                                                                                                    // Each of these assignments names the lookup whose
                                                                                                    // if block just failed, e.g. a null topBanner leads
                                                                                                    // to this one, which sets 2131363769.
                                                                                                    missingId = 2131363769;
                                                                                                    break missing;
                                                                                                }
                                                                                                missingId = 2131363732;
                                                                                                break missing;
                                                                                            }
                                                                                            missingId = 2131363466;
                                                                                            break missing;
                                                                                        }
                                                                                        missingId = 2131363372;
                                                                                        break missing;
                                                                                    }
                                                                                    missingId = 2131363034;
                                                                                    break missing;
                                                                                }
                                                                                missingId = 2131363033;
                                                                                break missing;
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
                        // Reached when any content lookup returns null, with contentMissingId
                        // naming it, e.g. a missing slider reports 2131362445.
                        String resourceName = contentView.getResources().getResourceName(contentMissingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached by any break, or when a root-level lookup before the content block fails;
        // getResourceName turns the ID into the resource name shown in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The content binding: a LoyaltyStampsBinding in type 0. */
    public final Object getContentBinding() {
        // Type 0 returns the nested LoyaltyStampsBinding built by inflate, type 1 a
        // ConstraintLayout and type 2 a RecyclerView, so callers cast according to type.
        return content;
    }

    @Override
    public final View getRoot() {
        // For types 0 and 2, rootView holds a CoordinatorLayout and is returned cast to it. Type 1
        // stored its animation view in rootView, so that case returns placePickerMapLayout
        // instead.
        View rootView = this.rootView;
        int type = this.type;
        switch (type) {
            case 0:
                {
                    CoordinatorLayout layout;
                    switch (type) {
                        case 0:
                            layout = (CoordinatorLayout) rootView;
                            break;
                        default:
                            layout = (CoordinatorLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 1:
                return placePickerMapLayout;
            default:
                {
                    CoordinatorLayout layout;
                    switch (type) {
                        case 0:
                            layout = (CoordinatorLayout) rootView;
                            break;
                        default:
                            layout = (CoordinatorLayout) rootView;
                            break;
                    }
                    return layout;
                }
        }
    }

    /** Type 0: the radius circle drawn over the map. */
    public LocationPickerOverlay getOverlayView() {
        // Only type 0 stores a LocationPickerOverlay in this field; type 2 stores its linearLayout
        // argument here.
        return (LocationPickerOverlay) clearSearchButton;
    }

    /** Type 0: the marker at the map's centre. */
    public ImageView getIconImage() {
        // Reads the same field as getIvStoreLogo: the marker in type 0 and the logo ImageView in
        // type 2.
        return markerImageView;
    }

    /** Type 2 (the store preview sheet): the sheet's content. */
    public View getContentView() {
        // Type 2 returns its firstView argument; in type 0 this is the inflated CoordinatorLayout
        // root itself.
        return placePickerRoot;
    }

    /** Type 2: the store's name. */
    public TextView getTvStoreName() {
        // titleTextView holds firstText in type 2 and the view found at 2131363732 in type 0.
        return titleTextView;
    }

    /** Type 2: the store's branch. */
    public TextView getTvBranch() {
        // Only type 2 stores a TextView here; in type 0 the field holds an ImageButton, so this
        // cast throws ClassCastException.
        return (TextView) cancelButton;
    }

    /** Type 2: the store's logo. */
    public ImageView getIvStoreLogo() {
        return markerImageView;
    }

    /** Type 2: the row that opens the store's page. */
    public View getStorePreviewAbout() {
        // Returns the field without a cast, so it works for every type; in type 0 it yields the
        // LocationPickerOverlay.
        return clearSearchButton;
    }

    /** Type 2: the close button. */
    public ImageView getImClose() {
        // Type 2 stores its secondImage argument here; type 0 stores the view found at 2131363466.
        return selectLocationButton;
    }

    /** Type 2: the store's items. */
    public RecyclerView getRvItems() {
        // In type 0, content is a LoyaltyStampsBinding, not a view, so this cast throws
        // ClassCastException; call it only for type 2.
        return (RecyclerView) content;
    }

    /** Type 2: the distance to the store. */
    public TextView getTvDistance() {
        // In type 0 this field holds a FrameLayout, which cannot also be a TextView, so the cast
        // succeeds only for type 2.
        return (TextView) mapContainer;
    }

    /**
     * Stores coordinatorLayout in rootView so that getRoot's CoordinatorLayout cast holds for type
     * 2. fourthText goes into topBanner and constraintLayout into placePickerMapLayout; neither
     * has a type 2 getter in this class.
     */
    public LocationPickerBinding(CoordinatorLayout coordinatorLayout, View firstView, TextView firstText,
            TextView secondText, ImageView imageView, LinearLayout linearLayout, ImageView secondImage,
            RecyclerView recyclerView, TextView thirdText, TextView fourthText, ConstraintLayout constraintLayout) {
        type = 2;
        this.rootView = coordinatorLayout;
        this.placePickerRoot = firstView;
        this.titleTextView = firstText;
        this.cancelButton = secondText;
        this.markerImageView = imageView;
        this.clearSearchButton = linearLayout;
        this.selectLocationButton = secondImage;
        this.content = recyclerView;
        this.mapContainer = thirdText;
        this.topBanner = fourthText;
        this.placePickerMapLayout = constraintLayout;
    }

    /**
     * The constructor inflate calls; unlike the type 1 and type 2 constructors, its parameter
     * names match the fields one to one.
     */
    public LocationPickerBinding(CoordinatorLayout rootView, ImageButton cancelButton,
            LocationPickerOverlay clearSearchButton, LoyaltyStampsBinding content, FrameLayout mapContainer,
            ImageView markerImageView, ConstraintLayout placePickerMapLayout, CoordinatorLayout placePickerRoot,
            ImageView selectLocationButton, TextView titleTextView, RelativeLayout topBanner) {
        type = 0;
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearSearchButton = clearSearchButton;
        this.content = content;
        this.mapContainer = mapContainer;
        this.markerImageView = markerImageView;
        this.placePickerMapLayout = placePickerMapLayout;
        this.placePickerRoot = placePickerRoot;
        this.selectLocationButton = selectLocationButton;
        this.titleTextView = titleTextView;
        this.topBanner = topBanner;
    }
}
