/*
 * Forwards item clicks and position changes to an optional delegate; a null delegate makes both
 * calls do nothing.
 */
package app.itemlist

import app.rating.ListItem
import app.rating.RatingCallback

class DelegatingItemListener(val delegate: RatingCallback?) : RatingCallback {
    override fun onItemClicked(item: ListItem, position: Int) {
        delegate?.onItemClicked(item, position)
    }
    override fun onPositionChanged(position: Int) {
        delegate?.onPositionChanged(position)
    }
}
