/*
 * Adapts a two-argument callback to BiConsumerCallback by casting both arguments to the pair of
 * types that mode selects, then forwarding them unchanged. Mode 0 expects store information and a
 * store adapter, mode 1 a discover item and its holder, and any other value an item view and
 * adapter.
 */
package app.discover

import app.common.BiConsumerCallback
import app.discover2.DiscoverAdapter
import app.discover2.DiscoverBucketAdapter as DiscoverItemHolder
import app.discover2.DiscoverItemView
import app.discover2.StoreAdapter
import app.discoveritems.DiscoverItem
import com.app.tgtg.model.remote.item.StoreInformation

class BiActionCallback(mode: Int, callback: Function2<Any, Any, Unit>) : BiConsumerCallback {
  private val mode = mode
  private val callback = callback

  override fun accept(arg0: Any, arg1: Any) {
    when (mode) {
      0 -> {
        val information = arg0 as StoreInformation
        val adapter = arg1 as StoreAdapter
        callback.invoke(information, adapter)
      }

      1 -> {
        val item = arg0 as DiscoverItem
        val holder = arg1 as DiscoverItemHolder
        callback.invoke(item, holder)
      }

      else -> {
        val itemView = arg0 as DiscoverItemView
        val adapter = arg1 as DiscoverAdapter
        callback.invoke(itemView, adapter)
      }
    }
  }
}
