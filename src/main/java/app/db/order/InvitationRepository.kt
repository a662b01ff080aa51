package app.db.order

import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The orders kept on the device, as the order repository reads them when the backend can't be
 * reached, and as it marks them when an invitation is redeemed.
 */
interface InvitationRepository {
    /** The kept order with this id, or null. */
    suspend fun findOrderById(orderId: String): Order?

    /**
     * Sets the state of the kept order of this invitation; an offline redemption marks the order
     * as still to be synced with the backend. Returns the changed order, or null when no kept order
     * belongs to the invitation.
     */
    suspend fun updateOrderInDb(invitationId: String, state: OrderState, offlineRedemption: Boolean): Order?

    /** Keeps [order], replacing the kept order with the same id. */
    fun put(order: Order)

    /** Sets the state of the kept order [orderId]; an order not kept is left alone. */
    fun saveOrderState(state: OrderState, orderId: OrderId)

    /** Every kept order, in the order they were first kept. */
    fun keptOrders(): List<Order>

    /** Forgets the kept order that the invitation [invitationId] passed on (its collector gave it back). */
    fun removeInvitation(invitationId: String)

    /** Forgets the state kept for the order of the invitation [invitationId]: a kept order holds its state, so it goes with it. */
    fun deleteOrderState(invitationId: String) = removeInvitation(invitationId)

    /** The kept order with this id; null for a null id or an order not kept. */
    suspend fun fetch(orderId: String?): Order? = orderId?.let { findOrderById(it) }
}

/** Keeps the orders in memory for the life of the process, one entry per order id. */
class InvitationRepositoryImpl : InvitationRepository {
    private val orders = LinkedHashMap<String, Order>()

    /** Keeps [order], replacing the kept order with the same id. */
    fun saveOrder(order: Order) {
        synchronized(orders) { orders[order.orderId.value] = order }
    }

    override fun put(order: Order) = saveOrder(order)

    override fun saveOrderState(state: OrderState, orderId: OrderId) {
        synchronized(orders) { orders[orderId.value]?.let { orders[orderId.value] = it.copy(state = state) } }
    }

    override fun keptOrders(): List<Order> = synchronized(orders) { orders.values.toList() }

    override fun removeInvitation(invitationId: String) {
        synchronized(orders) { orders.values.removeAll { it.invitationId == invitationId } }
    }

    override suspend fun findOrderById(orderId: String): Order? = synchronized(orders) { orders[orderId] }

    override suspend fun updateOrderInDb(invitationId: String, state: OrderState, offlineRedemption: Boolean): Order? =
        synchronized(orders) {
            val order = orders.values.firstOrNull { it.invitationId == invitationId } ?: return null
            val updated = order.copy(state = state, needsSync = offlineRedemption)
            orders[order.orderId.value] = updated
            updated
        }
}
