/*
 * Top-level functions that forward image loads unchanged to the matching DimensionUtils helpers.
 */
package app.common

import android.widget.ImageView

fun loadImage(url: String?, imageView: ImageView) = DimensionUtils.loadImage(url, imageView)

/**
 * The placeholder also stays when the url is missing or the load fails.
 */
fun loadImageWithPlaceholder(url: String?, imageView: ImageView, placeholder: Int) =
    DimensionUtils.loadImageWithPlaceholder(url, imageView, placeholder)
