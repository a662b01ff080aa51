/*
 * Turns the order model's id wrappers, enums and track-and-trace URL list into the text the orders
 * table keeps; OrderDao_Impl holds one instance as its converters.
 */
package app.db.converter

import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.json.Json

/** The orders table's type converters: ids as their text, enums by name, lists as JSON. */
class Converters {
    fun orderIdToString(id: OrderId): String = id.value
    fun itemIdToString(id: ItemId): String = id.value
    fun storeIdToString(id: StoreId): String = id.value
    /**
     * A null user id stays null instead of becoming text.
     */
    fun userIdToString(id: UserId?): String? = id?.value
    fun orderStateToString(state: OrderState): String = state.name
    fun packagingOptionToString(option: PackagingOptions): String = option.name

    companion object {
        /**
         * Static, so callers need no instance; a null list gives null and an empty list gives
         * "[]".
         */
        @JvmStatic
        fun trackAndTraceUrlsToString(urls: List<String>?): String? = urls?.let { Json.encodeToString(it) }
    }
}
