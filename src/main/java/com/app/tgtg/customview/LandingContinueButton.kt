package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A full-width "continue with ..." button of the landing screen; its text names the way in. */
class LandingContinueButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs)
