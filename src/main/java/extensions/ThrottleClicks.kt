package extensions

import android.view.View
import app.common.ViewExtensions

/** Runs [action] on clicks of the view, taking clicks that come close together as one. */
fun View.throttleClicks(action: (View) -> Any?) = ViewExtensions.setDebouncedClickListener(this, action)
