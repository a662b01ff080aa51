package app.ui.click

import android.view.View

/** Runs [action] on each tap of this view. */
fun View.setOnClick(action: (View) -> Any?) = setOnClickListener { action(it) }
