/*
 * Builds the nearby-badges item binding. NearbyBadgesInflater is a single object usable as a
 * three-argument function, and it carries metadata naming the binding's inflate method. A call
 * inflates the view, attaches it if asked, finds the required RecyclerView and wraps both in the
 * binding.
 */
package app.ui.compose

import app.binding.ItemViewNearbyBadgesBinding
import app.views.ViewLookup
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl

object NearbyBadgesInflater : kotlin.jvm.internal.FunctionReferenceImpl(
    3,
    app.binding.ItemViewNearbyBadgesBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/app/tgtg/databinding/ItemViewNearbyBadgesBinding;",
    0
),
    (android.view.LayoutInflater, android.view.ViewGroup?, kotlin.Boolean) -> Any? {
    override fun invoke(
        p1: android.view.LayoutInflater,
        p2: android.view.ViewGroup?,
        p3: kotlin.Boolean
    ): app.binding.ItemViewNearbyBadgesBinding {
        // The parent is passed with attachToRoot false, so the view is not added here. It is added
        // below only when p3 is true, and p2!! throws if the parent is then null.
        val view = p1.inflate(
            /* layoutId = */ 2131558671,
            /* root = */ p2,
            /* attachToRoot = */ false
        )
        if (p3) {
            p2!!.addView(view)
        }
        val layout = view as FrameLayout
        // If the RecyclerView is missing, a NullPointerException naming the id's resource is
        // thrown, so no binding is built with a null list.
        val recyclerView = ViewLookup.find(2131363406, view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(2131363406)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemViewNearbyBadgesBinding(layout, recyclerView)
    }
}
