package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** The app's loading indicator: a looping Lottie animation over the logo, shown while work runs. */
class TGTGLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs)
