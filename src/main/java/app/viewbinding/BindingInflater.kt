package app.viewbinding

import android.view.View

/** The views of one inflated list row, under its root view. */
abstract class BindingInflater(open val root: View)
