package app.viewbinding

import android.view.View

/** Lookups for the hand-written view bindings. */
object ViewBindings {
    /** The view with [id] in the tree under [rootView] (itself included), or null. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = rootView.findViewById(id)
}
