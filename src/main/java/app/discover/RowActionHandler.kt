/*
 * Function object whose kind picks one of three actions on a DiscoverBucketAdapter: remove a row
 * and notify the adapter, map a tapped city guide, or forward an impression event. Every branch
 * returns Unit.
 */
package app.discover

import app.analytics.ImpressionEvent
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.item.CityGuide

class RowActionHandler(owner: DiscoverBucketAdapter, kind: Int) : Function1<Any, Any> {
  private val owner = owner
  private val kind = kind

  override fun invoke(arg0: Any): Any {
    when (kind) {
      0 -> {
        val row = arg0 as BucketItem
        val index = owner.indexOfType(row)
        // -1 means indexOfType found no match, so nothing is removed and refreshCallback is not
        // called; the removal notice comes before the refresh.
        if (index != -1) {
          owner.rows.removeAt(index)
          owner.notifyItemRemoved(index)
          val callback = owner.refreshCallback
          if (callback != null) {
            callback.invoke()
          }
        }
        return Unit
      }

      1 -> {
        val guide = arg0 as CityGuide
        owner.rowMapper.invoke(guide)
        return Unit
      }

      else -> {
        val impression = arg0 as ImpressionEvent
        // A null onItemImpression drops the event silently.
        val consumer = owner.onItemImpression
        if (consumer != null) {
          consumer.invoke(impression)
        }
        return Unit
      }
    }
  }
}
