package utils

import android.content.Context
import android.view.Window
import app.common.DimensionUtils

/** Colours the window's status bar with the colour resource; without a context nothing changes. */
fun Window.setStatusBar(context: Context?, colorRes: Int, lightStatusBar: Boolean) {
    if (context != null) DimensionUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)
}
