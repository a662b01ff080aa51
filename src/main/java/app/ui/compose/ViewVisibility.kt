package app.ui.compose

import android.view.View
import app.common.ViewExtensions

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)

/** Runs [action] with the view on each click. */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClick(this, action)
