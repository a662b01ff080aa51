package app.orders

import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderType

/** What an order row's menu opens: the invitation of a shared order, or the order itself. */
class OrderActionHolder(
    val onInvitationClick: ((String, OrderType) -> Unit)?,
    val onOrderClick: ((OrderId, OrderType) -> Unit)?,
)
