package com.app.tgtg.activities.tabprofile.loyaltycard.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** One stamp of the loyalty card: an image that shows whether the stamp is collected. */
class LoyaltyStampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
