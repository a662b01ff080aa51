package extensions

import android.view.View
import app.common.ViewExtensions

/** A click listener that ignores taps coming faster than the app's debounce interval. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = ViewExtensions.setDebouncedClickListener(this, action)
