// Stand-in names for material's AppBarLayout parts as the app's code calls them: a_2 is its
// offset listener, l_2 a plain callback, and h the layout's offset listeners, whose remove()
// hands on to removeOnOffsetChangedListener.
package T5

import com.google.android.material.appbar.AppBarLayout

typealias a_2 = AppBarLayout.OnOffsetChangedListener

typealias l_2 = () -> Unit

/** The offset listeners of one app bar, as far as the callers change them. */
class OffsetListeners(private val layout: AppBarLayout) {
    fun remove(listener: a_2) = layout.removeOnOffsetChangedListener(listener)
}

val AppBarLayout.h: OffsetListeners?
    get() = OffsetListeners(this)
