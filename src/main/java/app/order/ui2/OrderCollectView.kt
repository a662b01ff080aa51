package app.order.ui2

import android.content.Context
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** The charity order's collection card: how the food is handled and packed at pickup. */
class OrderCollectView(context: Context) : BaseOrderView(context) {
    private val card = OrderCardText(context, R.string.orders_card_collect_title).also { addView(it) }

    override fun bind(order: Order) {
        this.order = order
        card.setRows(listOf(order.foodHandlingInstruction, order.buffetHandlingInstruction))
    }
}
