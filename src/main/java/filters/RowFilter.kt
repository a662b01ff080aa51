package filters

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

/** Tests a list row, chosen by [kind]: 20 matches the rows of manufacturer (delivery) items. */
class RowFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(row: Any?): Boolean = when (kind) {
        20 -> row is BucketItem && row.isManufacturer
        else -> false
    }
}
