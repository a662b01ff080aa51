/*
 * Routes clicks for several unrelated targets through one View.OnClickListener. The type code
 * picks a branch, and that branch casts first, second and third to the objects it needs, so
 * callers must pass exactly those types or the cast throws ClassCastException. The two item
 * branches check connectivity before forwarding the item to an adapter listener. The dialog branch
 * records the choice and dismisses, and the order branch routes by invitation. Every other code
 * hands all three values plus the clicked view to Braze UI helpers.
 */
package app.seltaria

import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.binding.FilterBinding
import app.common.DimensionUtils
import app.common.dialog.ActionDialog
import app.discover2.DiscoverBucketAdapter
import app.orders.OrderActionHolder
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.Order
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import kotlin.jvm.internal.Ref

class ClickHandler(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            DEFAULT_TYPE -> {
                val binding = first as FilterBinding
                val adapter = second as FlashSaleAdapter
                val item = third as FlashSalesItem

                // When offline, a short connectivity toast is shown and the listener is never
                // called, so the click is dropped, not queued.
                if (!DimensionUtils.isNetworkAvailable(binding.root.context)) {
                    val root = binding.root
                    Toast.makeText(root.context, root.context.getString(R.string.error_connectivity), Toast.LENGTH_SHORT).show()
                    return
                }

                adapter.clickListener?.accept(item)
            }

            CLEAR_ACTION_LATER_TYPE -> {
                val handled = first as Ref.BooleanRef
                val dialog = second as ActionDialog
                val activity = third as MainActivity

                // The shared flag is already true when dismiss() runs; the choice is then sent as
                // an analytics event with action maybe_later.
                handled.element = true
                dialog.dismiss()
                activity.navigator.sendEvent(
                    AnalyticsEvent.TEMP_ACTION_COMPLETE_PROFILE,
                    mapOf(AnalyticsAttribute.ACTION to "maybe_later"),
                )
            }

            PRIMARY_ITEM_TYPE -> {
                val binding = first as FilterBinding
                val adapter = second as DiscoverBucketAdapter
                val item = third as FlashSalesItem

                if (!DimensionUtils.isNetworkAvailable(binding.root.context)) {
                    val root = binding.root
                    Toast.makeText(root.context, root.context.getString(R.string.error_connectivity), Toast.LENGTH_SHORT).show()
                    return
                }

                // Unlike the first branch, the adapter itself is passed along with the item.
                adapter.listener?.accept(item, adapter)
            }

            ORDER_MENU_TYPE -> {
                val order = first as Order
                // second is not read in this branch.
                val orderActionHolder = third as OrderActionHolder

                val invite = order.invitationId
                // An order with an invitation id goes to the invitation callback, otherwise its
                // order id goes to the order callback; both callbacks are nullable, so a missing
                // one makes the click do nothing.
                if (invite != null) {
                    orderActionHolder.onInvitationClick?.invoke(invite, order.orderType)
                } else {
                    orderActionHolder.onOrderClick?.invoke(order.orderId, order.orderType)
                }
            }

            INLINE_CARD_TYPE -> {
                BaseContentCardView.a(first as BaseContentCardView?, second as Card?, third as UriAction?, view)
            }

            else -> {
                // Any type code outside 0 to 4 lands here, not just one reserved value.
                DefaultInAppMessageViewWrapper.c(
                    first as DefaultInAppMessageViewWrapper?,
                    second as MessageButton?,
                    third as IInAppMessageImmersive?,
                    view,
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_TYPE = 0
        const val CLEAR_ACTION_LATER_TYPE = 1
        const val PRIMARY_ITEM_TYPE = 2
        const val ORDER_MENU_TYPE = 3
        const val INLINE_CARD_TYPE = 4
    }
}
