package app.locationpicker.callbacks

import android.widget.ImageView
import app.order.ui2.OrderItemBinding

/** The image of an order card that a loaded drawable is shown in: its logo. */
val OrderItemBinding.imageView: ImageView
    get() = imLogo
