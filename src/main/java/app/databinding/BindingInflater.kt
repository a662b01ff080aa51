package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

/** Inflates a layout and returns the binding registered for it in [BindingComponents]. */
object BindingInflater {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: Any?): Any {
        val factory = BindingComponents.mapper[layoutId]
            ?: throw IllegalArgumentException("No binding is registered for layout $layoutId")
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent?.addView(root)
        return factory(root)
    }
}
