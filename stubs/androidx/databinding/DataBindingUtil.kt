// Stand-in for androidx data binding's DataBindingUtil with the mapper that its annotation
// processor would generate: the binding of a layout is the class named after the layout
// ("activity_tracking_consent" -> app.binding.ActivityTrackingConsentBinding), built by its
// static bind(View).
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {

    /** Inflates [layoutId] as the activity's content and returns its binding. */
    @JvmStatic
    fun <T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return bind(content.getChildAt(0), layoutId)
    }

    @JvmStatic
    fun <T> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
        return bind(root, layoutId)
    }

    @JvmStatic
    fun <T> inflate(
        inflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        @Suppress("UNUSED_PARAMETER") bindingComponent: Any?,
    ): T = inflate(inflater, layoutId, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    private fun <T> bind(root: View, layoutId: Int): T {
        val layoutName = root.resources.getResourceEntryName(layoutId)
        val className = layoutName.split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } } + "Binding"
        val bindingClass = Class.forName("$BINDING_PACKAGE.$className")
        return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
    }

    private const val BINDING_PACKAGE = "app.binding"
}
