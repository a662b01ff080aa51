package discover

import android.view.View
import app.discover3.DiscoverFragment

/**
 * Scrolls a list that was not laid out yet by [offset] pixels across once its next layout is done,
 * and then stops listening.
 */
class ScrollOnLayoutListener(val offset: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        v.scrollBy(offset, 0)
    }
}

/**
 * The same as [ScrollOnLayoutListener] for the discover screen's lists: the offset is applied only
 * while the [fragment] still has its views.
 */
class StoredScrollOnLayoutListener(val fragment: DiscoverFragment, val offset: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        if (fragment.binding != null) v.scrollBy(offset, 0)
    }
}
