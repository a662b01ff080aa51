package app.order.screens

import com.app.tgtg.model.remote.ItemId
import kotlinx.serialization.Serializable

/**
 * The item page inside the order screen's navigation, opened from an order; [showInventory]
 * opens it on the item's inventory updates.
 */
@Serializable
data class OrderContent(val itemId: String, val showInventory: Boolean) {
    companion object {
        /** The route for an order's item, as the order gives its id. */
        operator fun invoke(itemId: ItemId, showInventory: Boolean) = OrderContent(itemId.value, showInventory)
    }
}
