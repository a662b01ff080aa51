/*
 * Wraps a single BasicItem as a store preview entry, with equality, hash code and text form all
 * derived from that item alone.
 */
package app.store.preview

import com.app.tgtg.model.remote.item.response.BasicItem

class MagicBag(val item: BasicItem) : StorePreviewItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicBag) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "MagicBag(item=$item)"
    }
}
