/*
 * Holds the views of one order card, each found by id once, when the binding is built, so callers
 * reach them as fields instead of searching the view tree again. The binding can be built on a
 * layout that already exists, or `inflate` can inflate the card layout and build the binding in
 * one step. Each field is declared with a non-null type, so a layout that lacks one of these ids
 * fails as soon as the binding is constructed.
 */
package app.order.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * The order card of the order screen (layout orders_order_item_card): logo and item name, the
 * order number, the status banner, and the payment timeline (received, processed, completed).
 */
class OrderItemBinding(val root: View) {
    val imLogo: ImageView = root.findViewById(R.id.orders_oic_im_logo)
    val tvItemName: TextView = root.findViewById(R.id.orders_oic_tv_item_name)
    val tvOrderID: TextView = root.findViewById(R.id.orders_oic_tv_order_i_d)
    val bigOrderId: TextView = root.findViewById(R.id.orders_oic_big_order_id)
    val statusContainer: View = root.findViewById(R.id.orders_oic_status_container)
    val imStatus: ImageView = root.findViewById(R.id.orders_oic_im_status)
    val tvStatus: TextView = root.findViewById(R.id.orders_oic_tv_status)
    val orderInfoLayout: LinearLayout = root.findViewById(R.id.orders_oic_order_info_layout)
    val orderInfoText: TextView = root.findViewById(R.id.orders_oic_order_info_text)
    val info: ImageView = root.findViewById(R.id.orders_oic_info)
    val expanderBtn: ImageView = root.findViewById(R.id.orders_oic_expander_btn)
    /**
     * The payment timeline's fields follow its steps in order: received, then topLine, processed,
     * bottomLine and completed.
     */
    val paymentStatusLayout: View = root.findViewById(R.id.orders_oic_payment_status_layout)
    val receivedIcon: ImageView = root.findViewById(R.id.orders_oic_received_icon)
    val tvReceivedTitle: TextView = root.findViewById(R.id.orders_oic_tv_received_title)
    val tvReceivedDate: TextView = root.findViewById(R.id.orders_oic_tv_received_date)
    val topLine: ImageView = root.findViewById(R.id.orders_oic_top_line)
    val processedIcon: ImageView = root.findViewById(R.id.orders_oic_processed_icon)
    val tvProcessedTitle: TextView = root.findViewById(R.id.orders_oic_tv_processed_title)
    val tvProcessedDate: TextView = root.findViewById(R.id.orders_oic_tv_processed_date)
    val bottomLine: ImageView = root.findViewById(R.id.orders_oic_bottom_line)
    val completedIcon: ImageView = root.findViewById(R.id.orders_oic_completed_icon)
    val tvCompletedTitle: TextView = root.findViewById(R.id.orders_oic_tv_completed_title)
    val tvCompletedDate: TextView = root.findViewById(R.id.orders_oic_tv_completed_date)

    companion object {
        // Lets Java callers write OrderItemBinding.inflate(...) without going through Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderItemBinding {
            // Always inflates with attachToParent false, because with true LayoutInflater returns
            // the parent rather than the card, and the ids would then be looked up from the
            // parent.
            val root = inflater.inflate(R.layout.orders_order_item_card, parent, false)
            // Attaches by hand instead; when parent is null nothing is added and the card stays
            // detached.
            if (attachToParent) parent?.addView(root)
            return OrderItemBinding(root)
        }
    }
}
