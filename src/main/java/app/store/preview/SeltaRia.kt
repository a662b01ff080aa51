/*
 * Wraps a list of BasicItem as one store preview entry. Equality and hash code follow the list
 * contents, so two instances holding equal lists in the same order compare equal.
 */
package app.store.preview

import com.app.tgtg.model.remote.item.response.BasicItem
import java.util.ArrayList

class SeltaRia(list: List<BasicItem>) : StorePreviewItem() {
    val list: List<BasicItem> = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaRia) return false

        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "SeltaRia(list=$list)"
    }
}
