package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.R

/**
 * The heart on item cards: filled while the item is a favourite, grey otherwise. With
 * [setIsFavorite]'s onImage the filled state is drawn light, for an icon that sits on a picture.
 */
class FavoriteIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var isFavorite: Boolean = false
        private set

    init {
        setImageResource(R.drawable.uikit_favorite_off)
        contentDescription = context.getString(R.string.uikit_favorite_add)
    }

    /** Shows [isFav]; with [shouldAnimate] the change pops in with a short scale. */
    fun setIsFavorite(isFav: Boolean, shouldAnimate: Boolean, onImage: Boolean = false) {
        val changed = isFav != isFavorite
        isFavorite = isFav
        setImageResource(
            when {
                !isFav -> R.drawable.uikit_favorite_off
                onImage -> R.drawable.uikit_favorite_on_image
                else -> R.drawable.uikit_favorite_on
            }
        )
        contentDescription = context.getString(if (isFav) R.string.uikit_favorite_remove else R.string.uikit_favorite_add)
        if (shouldAnimate && changed) {
            scaleX = 0.6f
            scaleY = 0.6f
            animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
        }
    }
}
