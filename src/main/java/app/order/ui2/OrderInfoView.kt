package app.order.ui2

import android.content.Context
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** The charity order's information card: the store's collection notes and the confirmation email. */
class OrderInfoView(context: Context) : BaseOrderView(context) {
    private val card = OrderCardText(context, R.string.orders_card_info_title).also { addView(it) }

    override fun bind(order: Order) {
        this.order = order
        card.setRows(listOf(order.itemCollectionInfo, order.confirmationEmail))
    }
}
