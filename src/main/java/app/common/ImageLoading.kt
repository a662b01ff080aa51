package app.common

import android.widget.ImageView

/** Loads the image at this url into the view. */
fun String?.loadImage(imageView: ImageView) = DimensionUtils.loadImage(this, imageView)

/** Loads the image at this url; the placeholder shows while loading and when there is none. */
fun String?.loadImageWithPlaceholder(imageView: ImageView, placeholder: Int) =
    DimensionUtils.loadImageWithPlaceholder(this, imageView, placeholder)
