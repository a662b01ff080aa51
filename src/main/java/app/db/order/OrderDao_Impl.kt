package app.db.order

import app.db.converter.Converters
import com.app.tgtg.gateway.local.LocalDatabase_Impl
import com.app.tgtg.model.remote.item.DeliveryMethod
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.user.requests.UserAddressType
import java.util.concurrent.Callable

/** The orders table's access object: its converters, and deletes and updates through the table's adapters. */
class OrderDao_Impl(private val database: LocalDatabase_Impl) {
    val converters = Converters()
    private val deletion = OrderDeleteUpdateAdapter(database, this, 0)
    private val updating = OrderDeleteUpdateAdapter(database, this, 1)

    /** Deletes the order's row; the number of rows deleted. */
    fun delete(order: Order): Int = database.runInTransaction(Callable { deletion.handle(order) })

    /** Writes every column of the order's row; the number of rows changed. */
    fun update(order: Order): Int = database.runInTransaction(Callable { updating.handle(order) })

    fun convertOrderType(type: OrderType): String = type.name
    fun convertDeliveryMethod(method: DeliveryMethod): String = method.name
    fun convertUserAddressType(type: UserAddressType): String = type.name
}
