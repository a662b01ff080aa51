package app.itemlist

import android.view.View
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ModularFeedAction

/**
 * What the item list rows report to the screen that shows them: a tapped item card, a tapped
 * "see all" action, and the card views keyed by item id so later item changes can update them.
 */
interface ItemChangedCallback {
    fun onItemClicked(item: BaseItemMnuV2?)

    fun onModularFeedActionClicked(action: ModularFeedAction)

    fun addViewMap(viewsByItemId: Map<String, View>)
}
