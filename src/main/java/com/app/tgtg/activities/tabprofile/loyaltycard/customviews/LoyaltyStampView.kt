package com.app.tgtg.activities.tabprofile.loyaltycard.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One stamp of the loyalty card: a box (the card's binding holds it as a LinearLayout) that shows whether the stamp is collected. */
class LoyaltyStampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
