/*
 * Holds the views of an order item for a data-binding subclass: two buttons, a title, a message
 * and two more texts, and an image with its frame. The subclass hands in every view; this class
 * stores them in final fields and passes the root and the binding component to BindingInflater.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bindingcore.BindingInflater;

/** Base for the order item data binding: its two buttons, texts, image and image frame. */
public abstract class ViewBindingBase extends BindingInflater {
    /**
     * Button fields are numbered rather than named for their action, so their meaning comes from
     * the subclass's layout.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final TextView messageText;
    public final TextView secondText;
    public final ImageView imageView;
    public final View imageFrame;
    public final TextView thirdText;
    public final TextView titleText;

    /**
     * The four TextViews are not adjacent, so a call that swaps texts still compiles; follow this
     * parameter order exactly.
     */
    public ViewBindingBase(Object bindingComponent, View root, Button firstButton, Button secondButton,
            TextView messageText, TextView secondText, ImageView imageView, View imageFrame, TextView thirdText,
            TextView titleText) {
        super(0, root, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.imageFrame = imageFrame;
        this.thirdText = thirdText;
        this.titleText = titleText;
    }
}
