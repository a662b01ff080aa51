package app.common

import android.content.Context
import android.view.Window

/** This many dp in pixels, on the device's screen. */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)

/** This many dp in pixels, as a property: 4.dp. */
val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)

/** Colours the window's status bar with the colour resource; lightStatusBar draws dark icons. */
fun Window.applyStatusBarColor(context: Context, colorRes: Int, lightStatusBar: Boolean) =
    DimensionUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)
