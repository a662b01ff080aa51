/*
 * Holds the views of a product card for a data-binding subclass: the card, five image slots and
 * five text slots, all passed in by that subclass and kept in final public fields. The root view
 * and the binding component go on to BindingInflater. This class does no lookups of its own and
 * keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindingcore.BindingInflater;

/** Base for the product card data binding: the card, its five images and five texts. */
public abstract class ProductCardBaseBinding extends BindingInflater {
    /**
     * The card container; the fields below are its contents, numbered by slot rather than named by
     * meaning.
     */
    public final CardView cardView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Views arrive in slot order, images before texts. All five images share one type, as do all
     * five texts, so swapped arguments compile and fill the wrong slot.
     */
    public ProductCardBaseBinding(Object bindingComponent, View root, CardView cardView, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
