package app.view

import android.view.View

/** Shows the view when [visible], otherwise removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [block] on each click of the view. */
fun View.action(block: (View) -> Unit) = setOnClickListener { block(it) }
