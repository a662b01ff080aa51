package app.extensions

import android.view.View
import app.common.ViewExtensions

/** Click handler on a view (extension form of [ViewExtensions.setOnClick]). */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnClick(this, action)

/** Shows the view, or hides it taking no space. */
fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)
