package views

import android.view.View
import app.common.ViewExtensions

/** Runs [action] on each click of the view, as [ViewExtensions.setOnClick] does. */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClick(this, action)
