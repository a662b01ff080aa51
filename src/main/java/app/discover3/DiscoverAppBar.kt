package app.discover3

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The part of Discover's top bar that scrolls away (location line and search field), inside the
 * bar that the screen's coordinator moves. Only that outer bar is moved, so expanding this one and
 * listening to its offset are the outer bar's.
 */
class DiscoverAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    private val outer: AppBarLayout?
        get() = parent as? AppBarLayout

    override fun setExpanded(expanded: Boolean, animate: Boolean) {
        val outer = outer
        if (outer != null) outer.setExpanded(expanded, animate) else super.setExpanded(expanded, animate)
    }

    override fun addOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        val outer = outer
        if (outer != null) outer.addOnOffsetChangedListener(listener) else super.addOnOffsetChangedListener(listener)
    }

    override fun removeOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        outer?.removeOnOffsetChangedListener(listener)
        super.removeOnOffsetChangedListener(listener)
    }
}
