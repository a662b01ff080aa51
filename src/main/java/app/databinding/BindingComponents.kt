package app.databinding

import android.view.View

/**
 * Stands in for the generated data-binding mapper: which binding class serves which layout. A
 * binding class registers its layout when its companion (classInit) is first read.
 */
object BindingComponents {
    /** Layout id to the binding made over an inflated root of that layout. */
    @JvmStatic
    val mapper: MutableMap<Int, (View) -> Any> = HashMap()

    @JvmStatic
    fun register(layoutId: Int, factory: (View) -> Any): Int {
        mapper[layoutId] = factory
        return layoutId
    }
}
