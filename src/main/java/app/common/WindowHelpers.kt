package app.common

import android.content.Context
import android.view.View
import android.view.Window

/** This many dp in pixels. */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

fun setStatusBarColor(window: Window, context: Context, colorRes: Int, lightStatusBar: Boolean) =
    DimensionUtils.setStatusBarColor(window, context, colorRes, lightStatusBar)

/** Moves the view's content below the status bar: its top padding grows by the inset. */
fun applyTopInset(inset: Int, view: View) {
    view.setPadding(view.paddingLeft, view.paddingTop + inset, view.paddingRight, view.paddingBottom)
}
