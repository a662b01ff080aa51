// Forwarder for another name of androidx.viewbinding.ViewBindings.findChildViewById, which the
// the app's binding inflaters call with the id first.
package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    /** The view with this id among rootView's children; rootView itself is not matched. */
    @JvmStatic
    fun find(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = find(id, rootView)

    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = find(id, rootView)
}
