package com.app.tgtg.activities.postpurchase

import android.app.Activity
import app.common.DimensionUtils

/** The post-purchase steps show under a white status bar with dark icons. */
internal fun Activity.configureWindow() {
    DimensionUtils.setStatusBarColor(window, this, android.R.color.white, true)
}
