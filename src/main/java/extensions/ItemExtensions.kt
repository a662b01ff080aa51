package extensions

import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState

/** True when nothing of the item is left, by its state or its count. */
fun BasicItem.isSoldOut(): Boolean = itemState == ItemState.SOLD_OUT || itemsAvailable < 1
