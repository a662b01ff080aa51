/*
 * Wraps one of two layouts, marked by type. Type 1 is a stamp card of nine LoyaltyStampView stamps
 * in a GridLayout. Type 0 is a search panel with a slider, list, progress bar and text field,
 * which LocationPickerBinding.inflate builds. Both constructors write the same fields, so a field
 * named for a stamp can hold an unrelated view in type 0, and the getters below assume type 0.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.activities.tabprofile.loyaltycard.customviews.LoyaltyStampView;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

// Holds the views of two layouts; type 1 is the stamp card, type 0 the location search panel.
public final class LoyaltyStampsBinding implements ViewBinding {
    /**
     * Fixed by the constructor: 0 for the search panel, 1 for the stamp card; getRoot uses it to
     * choose the root's cast.
     */
    public final int type;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final ImageView card;
    public final View secondStamp;
    public final TextView storeName;
    public final View seventhStamp;
    public final LinearLayout firstStamp;
    public final ViewGroup eighthStamp;
    public final View fourthStamp;
    public final View ninthStamp;
    /**
     * Holds the GridLayout in type 1 and the EditText in type 0, which getEditText casts back.
     */
    public final View stampCollection;
    public final View fifthStamp;
    public final View sixthStamp;
    public final View thirdStamp;

    public LoyaltyStampsBinding(ConstraintLayout rootView, ImageView card, ConstraintLayout contentContainer,
            LoyaltyStampView firstStamp, LoyaltyStampView secondStamp, LoyaltyStampView thirdStamp,
            LoyaltyStampView fourthStamp, LoyaltyStampView fifthStamp, LoyaltyStampView sixthStamp,
            LoyaltyStampView seventhStamp, LoyaltyStampView eighthStamp, LoyaltyStampView ninthStamp,
            GridLayout stampCollection, TextView storeName) {
        type = 1;
        this.rootView = rootView;
        this.card = card;
        this.contentContainer = contentContainer;
        this.firstStamp = firstStamp;
        this.secondStamp = secondStamp;
        this.thirdStamp = thirdStamp;
        this.fourthStamp = fourthStamp;
        this.fifthStamp = fifthStamp;
        this.sixthStamp = sixthStamp;
        this.seventhStamp = seventhStamp;
        this.eighthStamp = eighthStamp;
        this.ninthStamp = ninthStamp;
        this.stampCollection = stampCollection;
        this.storeName = storeName;
    }

    @Override
    public final View getRoot() {
        int type = this.type;
        ViewGroup rootView = this.rootView;
        // Type 0 casts the root to LinearLayout; every other value, including 1, casts to
        // ConstraintLayout.
        switch (type) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * LocationPickerBinding.inflate passes the same LinearLayout as rootView and contentContainer.
     * The other arguments are stored by position into the stamp-named fields, e.g. slider into
     * seventhStamp and editText into stampCollection.
     */
    public LoyaltyStampsBinding(LinearLayout rootView, LinearLayout contentContainer, ImageView imageView,
            Button firstButton, TextView firstText, Slider slider, LinearLayout innerLayout, ListView listView,
            TextView secondText, ProgressBar progressBar, EditText editText, TextView thirdText,
            TextView fourthText, Button secondButton) {
        type = 0;
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.card = imageView;
        this.secondStamp = firstButton;
        this.storeName = firstText;
        this.seventhStamp = slider;
        this.firstStamp = innerLayout;
        this.eighthStamp = listView;
        this.fourthStamp = secondText;
        this.ninthStamp = progressBar;
        this.stampCollection = editText;
        this.fifthStamp = thirdText;
        this.sixthStamp = fourthText;
        this.thirdStamp = secondButton;
    }

    /** Type 0 (the location picker's content): its search field. */
    public final EditText getEditText() {
        // Holds a GridLayout in type 1, so this cast throws ClassCastException unless type is 0.
        return (EditText) stampCollection;
    }

    /** Type 0: the search progress. */
    public final ProgressBar getProgressBar() {
        return (ProgressBar) ninthStamp;
    }

    /** Type 0: the hint under the search field. */
    public final TextView getCountText() {
        return (TextView) fifthStamp;
    }

    /** Type 0: the note under the results, shown while the search field has focus. */
    public final TextView getFooterText() {
        // Unlike the other getters, this searches the tree under rootView on each call instead of
        // reading a stored field, and yields null if no view with that ID is there.
        return rootView.findViewById(com.app.tgtg.R.id.location_search_footer);
    }

    /** Type 0: the distance text beside the slider. */
    public final TextView getTitleText() {
        // No cast, so any type returns the stored TextView: firstText in type 0, storeName in type
        // 1.
        return storeName;
    }
}
