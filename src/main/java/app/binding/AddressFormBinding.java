/*
 * Holds direct references to the views of one form, so callers can reach them without searching
 * the view tree. The views are nine AddressEditText inputs, two plain EditTexts, three radio
 * buttons with a RadioGroup, a NoChangingBackgroundTextInputLayout, and several text, image,
 * button and layout views. The constructor only stores what it is given, and getRoot returns the
 * top ConstraintLayout, which is how the ViewBinding interface exposes the whole form. No view is
 * looked up, checked or changed here, so whoever builds the binding decides which view goes into
 * which field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText;

import androidx.viewbinding.ViewBinding;

/**
 * All thirty-six fields are public and final, so the set of views is fixed once the binding
 * exists. Callers read the views straight from the fields rather than through getters.
 */
public final class AddressFormBinding implements ViewBinding {
    /**
     * The only view handed out through the ViewBinding interface; the other two ConstraintLayout
     * fields are inner views, not the root.
     */
    public final ConstraintLayout rootView;
    public final AddressEditText firstAddressInput;
    public final AddressEditText secondAddressInput;
    public final FrameLayout firstFrame;
    public final Button button;
    public final TextView firstText;
    public final AddressEditText thirdAddressInput;
    public final AddressEditText fourthAddressInput;
    public final TextView secondText;
    public final LinearLayout firstLinearLayout;
    public final AddressEditText fifthAddressInput;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final RadioButton firstRadioButton;
    public final ImageButton imageButton;
    public final AddressEditText sixthAddressInput;
    public final ConstraintLayout secondConstraintLayout;
    public final LinearLayout secondLinearLayout;
    public final AddressEditText seventhAddressInput;
    public final AddressEditText eighthAddressInput;
    public final RadioButton secondRadioButton;
    public final TextView thirdText;
    public final TextView fourthText;
    public final AddressEditText ninthAddressInput;
    public final FrameLayout secondFrame;
    public final TextView fifthText;
    public final LinearLayout thirdLinearLayout;
    public final ImageView imageView;
    public final TextView sixthText;
    public final TextView seventhText;
    /**
     * Stored separately from the three RadioButton fields; nothing in this class connects those
     * buttons to this group.
     */
    public final RadioGroup radioGroup;
    public final ConstraintLayout thirdConstraintLayout;
    public final NoChangingBackgroundTextInputLayout textInputLayout;
    public final TextView eighthText;
    public final LinearLayout fourthLinearLayout;
    public final RadioButton thirdRadioButton;

    /**
     * Stores each argument in the field of the same name without null checks, so a null passed
     * here only surfaces when a caller dereferences that field. Many neighbouring parameters share
     * a type, so call sites must keep the exact order: swapping firstAddressInput and
     * secondAddressInput would still compile.
     */
    public AddressFormBinding(ConstraintLayout rootView, AddressEditText firstAddressInput,
            AddressEditText secondAddressInput, FrameLayout firstFrame, Button button, TextView firstText,
            AddressEditText thirdAddressInput, AddressEditText fourthAddressInput, TextView secondText,
            LinearLayout firstLinearLayout, AddressEditText fifthAddressInput, EditText firstEditText,
            EditText secondEditText, RadioButton firstRadioButton, ImageButton imageButton,
            AddressEditText sixthAddressInput, ConstraintLayout secondConstraintLayout,
            LinearLayout secondLinearLayout, AddressEditText seventhAddressInput,
            AddressEditText eighthAddressInput, RadioButton secondRadioButton, TextView thirdText,
            TextView fourthText, AddressEditText ninthAddressInput, FrameLayout secondFrame, TextView fifthText,
            LinearLayout thirdLinearLayout, ImageView imageView, TextView sixthText, TextView seventhText,
            RadioGroup radioGroup, ConstraintLayout thirdConstraintLayout,
            NoChangingBackgroundTextInputLayout textInputLayout, TextView eighthText,
            LinearLayout fourthLinearLayout, RadioButton thirdRadioButton) {
        this.rootView = rootView;
        this.firstAddressInput = firstAddressInput;
        this.secondAddressInput = secondAddressInput;
        this.firstFrame = firstFrame;
        this.button = button;
        this.firstText = firstText;
        this.thirdAddressInput = thirdAddressInput;
        this.fourthAddressInput = fourthAddressInput;
        this.secondText = secondText;
        this.firstLinearLayout = firstLinearLayout;
        this.fifthAddressInput = fifthAddressInput;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstRadioButton = firstRadioButton;
        this.imageButton = imageButton;
        this.sixthAddressInput = sixthAddressInput;
        this.secondConstraintLayout = secondConstraintLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.seventhAddressInput = seventhAddressInput;
        this.eighthAddressInput = eighthAddressInput;
        this.secondRadioButton = secondRadioButton;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.ninthAddressInput = ninthAddressInput;
        this.secondFrame = secondFrame;
        this.fifthText = fifthText;
        this.thirdLinearLayout = thirdLinearLayout;
        this.imageView = imageView;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.radioGroup = radioGroup;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.textInputLayout = textInputLayout;
        this.eighthText = eighthText;
        this.fourthLinearLayout = fourthLinearLayout;
        this.thirdRadioButton = thirdRadioButton;
    }

    @Override
    public final View getRoot() {
        // Returns the stored root unchanged; the binding neither inflates nor attaches it, so it
        // is whatever view the constructor received.
        return rootView;
    }
}
