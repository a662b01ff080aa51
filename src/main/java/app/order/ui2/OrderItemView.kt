/*
 * Renders one order as a RecyclerView card: bind stores the order, loads the logo and name, sets
 * the status banner, wires click handlers and shows the order id only for active orders. The
 * status banner is picked by the ordinal of the order state. The state from the previous bind,
 * kept in orderState, decides whether a change is animated with 500 ms fades or applied at once.
 * For non-charity orders in the branches for ordinals 5, 6 and 11, the info text is rewritten from
 * payment state and cancelling entity, and a three-step refund timeline (received, processed,
 * completed) is filled in. Tapping the order id toggles between its last four characters and the
 * full id, and a long press copies the full id.
 */
package app.order.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.OrderItemBinding
import app.colors.ColorResources
import app.common.AnimationEndListener
import app.common.DateUtils2
import app.common.DimensionUtils as ImageUtils
import extensions.setSafeClickListener
import app.resources.DrawableResources
import app.text.TextViewUtils
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType

class OrderItemView(context: Context) : BaseOrderView(context) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this card at
     * construction.
     */
    val binding: OrderItemBinding =
        OrderItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * State from the previous bind; it is null until the first bind, so the first bind never
     * animates.
     */
    private var orderState: OrderState? = null

    init {
        // Row layout params for a RecyclerView: full parent width, height wrapping the content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun bind(order: Order) {
        this.order = order

        // Prefers the item logo URL and falls back to the store logo URL; the result is null if
        // both are missing.
        val logoUrl = order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl
        ImageUtils.loadImage(logoUrl, binding.imLogo)
        binding.tvItemName.text = order.itemName
        // setStatusAndIcon must run before orderState is updated, because it compares the stored
        // previous state with order.state; swapping these two lines would make every transition
        // check false.
        setStatusAndIcon(order)
        this.orderState = order.state
        setupOnClickListeners(order)
        // Only active orders show the order id; every other state hides both id views.
        if (order.state == OrderState.ACTIVE) {
            setupBigNumberId(order.orderId)
        } else {
            binding.tvOrderID.visibility = View.GONE
            binding.bigOrderId.visibility = View.GONE
        }
    }

    private fun setStatusAndIcon(order: Order) {
        // True only when a previous state exists and differs, e.g. binding a view that last showed
        // an ACTIVE order with a CANCELLED one.
        val isTransitionNeeded = orderState != null && orderState != order.state
        // Branches are keyed by the position of the state in OrderState
        when (order.state.ordinal) {
            0 -> {
                updateStatusBanner(
                    iconResId = 2131231741,
                    textResId = 2132018887,
                    textColorResId = 2131100814,
                    animate = isTransitionNeeded
                )
            }

            // Omits textColorResId, so the default color resource from updateStatusBanner applies.
            1 -> {
                updateStatusBanner(
                    iconResId = 2131231738,
                    textResId = 2132018890,
                    animate = isTransitionNeeded
                )
            }

            3 -> {
                updateStatusBanner(
                    iconResId = 2131231742,
                    textResId = 2132018894,
                    textColorResId = 2131100814,
                    animate = isTransitionNeeded
                )
            }

            4 -> {
                updateStatusBanner(
                    iconResId = 2131231739,
                    textResId = 2132018893,
                    textColorResId = 2131100814,
                    animate = isTransitionNeeded
                )
            }

            // Unlike the other branches, the animated path here delays both fades by 500 ms and
            // swaps text and icon directly, without touching the text color; the non-animated path
            // goes through updateStatusBanner with the default color.
            2 -> {
                binding.orderInfoText.visibility = View.VISIBLE
                binding.orderInfoText.text = context.getString(2132018854)

                if (isTransitionNeeded) {
                    // A null layoutTransition turns off the container's automatic change
                    // animations, so the info text appears without one.
                    binding.orderInfoLayout.layoutTransition = null
                    binding.orderInfoText.visibility = View.VISIBLE
                    binding.tvStatus.animate()
                        .alpha(0f).setDuration(500).setListener(
                            AnimationEndListener().apply {
                                onEnd = {
                                    binding.tvStatus.text = context.getText(2132018888)
                                }
                            }
                        )
                        .setStartDelay(500)
                    binding.imStatus.animate()
                        .alpha(0f).setDuration(500)
                        .setListener(AnimationEndListener().apply {
                            onEnd = {
                                binding.imStatus.setImageResource(2131231737)
                            }
                        })
                        .setStartDelay(500)
                } else {
                    updateStatusBanner(
                        iconResId = 2131231737,
                        textResId = 2132018888,
                        animate = false
                    )
                }
            }

            11 -> {
                // Charity orders hide the info text and skip the refund views and timeline below;
                // other orders get the default text, which setupCancelOrRefundedViews may replace.
                binding.orderInfoText.isVisible = order.orderType != OrderType.CHARITY

                binding.orderInfoText.text = context.getString(2132018854)
                binding.orderInfoText.setTextColor(ColorResources.getColor(context, 2131100851))
                // This is the only branch that also changes the status container background.
                updateStatusBanner(
                    backgroundResId = 2131231558,
                    iconResId = 2131231737,
                    textResId = 2132018888,
                    animate = isTransitionNeeded
                )

                if (order.orderType != OrderType.CHARITY) {
                    setupCancelOrRefundedViews(order)
                    setupProcessTimeline(order)
                }
            }

            // Ordinals 5 and 6 share one banner and the same charity check as ordinal 11, but
            // leave the info text visible for charity orders too.
            5, 6 -> {
                binding.orderInfoText.visibility = View.VISIBLE
                binding.orderInfoText.text = context.getString(2132018854)

                updateStatusBanner(
                    iconResId = 2131231740,
                    textResId = 2132018892,
                    textColorResId = 2131100814,
                    animate = isTransitionNeeded
                )
                if (order.orderType != OrderType.CHARITY) {
                    setupCancelOrRefundedViews(order)
                    setupProcessTimeline(order)
                }
            }

            else -> {}
        }
    }

    /**
     * Replaces the default info text with a payment-state message; the first string of each pair
     * is used only when the store cancelled, so CUSTOMER, SUPPORT and a null entity all take the
     * second.
     */
    private fun setupCancelOrRefundedViews(order: Order) {
        when (order.paymentState) {
            PaymentState.ACCEPTED -> {
                val format =
                    if (order.cancellingEntity == CancellingEntity.STORE)
                        context.getString(2132018881)
                    else
                        context.getString(2132018882)
                // String.format fills the chosen string's placeholder with expectedBankDays.
                binding.orderInfoText.text = String.format(format, order.expectedBankDays)
            }

            PaymentState.PENDING -> {
                val format =
                    if (order.cancellingEntity == CancellingEntity.STORE)
                        context.getString(2132018878)
                    else
                        context.getString(2132018879)
                binding.orderInfoText.text = String.format(format, order.expectedBankDays)
            }

            PaymentState.DECLINED -> {
                if (order.cancellingEntity == CancellingEntity.STORE)
                    binding.orderInfoText.text = context.getString(2132018885)
                else
                    binding.orderInfoText.text = context.getString(2132018886)
            }

            // The info text stays as set; setupProcessTimeline gives this payment state its own
            // shortened timeline.
            PaymentState.VOUCHER_REINSTATED -> Unit

            // A missing payment state gets its own message.
            null -> binding.orderInfoText.text = context.getText(2132018853)
            // The refund states keep the text the caller set.
            else -> Unit
        }
    }

    /**
     * Listeners are set again on every bind, each capturing the current order.
     */
    private fun setupOnClickListeners(order: Order) {
        // Trace with id 123456789: the first bind shows 6789 with the short label; a tap sees
        // length 4, writes the full id, and setupBigNumberId keeps it full; the next tap writes an
        // empty string, so the check shows 6789 again. Ids of four characters or fewer always show
        // in full.
        binding.bigOrderId.setSafeClickListener {
            // Swaps the label between the short form and the full id before re-running the check.
            binding.bigOrderId.text = if (binding.bigOrderId.text.length <= 4) order.orderId.value else ""
            setupBigNumberId(order.orderId)
        }

        // Tapping the label behaves exactly like tapping the number.
        binding.tvOrderID.setSafeClickListener {
            binding.bigOrderId.performClick()
        }

        // Copies the full order id, whichever form is currently displayed.
        binding.bigOrderId.setOnLongClickListener {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("simple text", order.orderId.value)
            clipboard.setPrimaryClip(clip)
            // Returning true consumes the long press.
            true
        }

        // These two toggles only flip visibility and leave the bound content unchanged.
        binding.info.setSafeClickListener {
            binding.orderInfoText.isVisible = !binding.orderInfoText.isVisible
        }

        binding.expanderBtn.setSafeClickListener {
            binding.paymentStatusLayout.isVisible = !binding.paymentStatusLayout.isVisible
        }
    }

    /**
     * Sets icon, text, text color and optional background of the status area; with animate, text
     * and icon fade to alpha 0 over 500 ms and the new values are assigned in the end listeners.
     */
    private fun updateStatusBanner(
        @DrawableRes backgroundResId: Int? = null,
        @DrawableRes iconResId: Int,
        @StringRes textResId: Int,
        @ColorRes textColorResId: Int = 2132083140,
        animate: Boolean
    ) {
        // Drawable and string are resolved up front, so the end listeners only assign them.
        val icon = DrawableResources.get(context, iconResId)
        val text = context.getString(textResId)
        if (animate) {
            binding.tvStatus.animate().alpha(0f).setDuration(500)
                .setListener(AnimationEndListener().apply {
                    onEnd = {
                        TextViewUtils.setTextColorRes(binding.tvStatus, textColorResId)
                        binding.tvStatus.text = text
                    }
                })
            binding.imStatus.animate().alpha(0f).setDuration(500)
                .setListener(AnimationEndListener().apply {
                    onEnd = {
                        binding.imStatus.setImageDrawable(icon)
                    }
                })
            // The background is swapped in the end listener, once this 500 ms container animation
            // finishes.
            if (backgroundResId != null)
                binding.statusContainer.animate().setDuration(500)
                    .setListener(
                        AnimationEndListener().apply {
                            onEnd = {
                                binding.statusContainer.setBackgroundResource(backgroundResId)
                            }
                        }
                    )
        } else {
            // Without animation, everything is applied immediately.
            binding.tvStatus.apply {
                TextViewUtils.setTextColorRes(this, textColorResId)
                if (backgroundResId != null)
                    binding.statusContainer.background = DrawableResources.get(context, backgroundResId)
                setText(text)
            }

            binding.imStatus.apply {
                setImageDrawable(icon)
            }
        }
    }

    /**
     * Makes the timeline and its expander visible, then fills the received and processed steps
     * and, when a cancel or refund timestamp exists, the pending-refund step; voucher
     * reinstatement is checked before the order state.
     */
    private fun setupProcessTimeline(order: Order) {
        binding.expanderBtn.isVisible = true
        binding.paymentStatusLayout.isVisible = true

        // Voucher reinstatement shows the received and processed steps at the same timestamp and
        // hides the completed step, its connector line and the info button.
        if (order.paymentState == PaymentState.VOUCHER_REINSTATED) {
            showReceivedStep(
                2132018865,
                DateUtils2.formatDate(order.cancelledOrRefundedAtUtc)
            )
            showProcessedStep(2132018884, order.cancelledOrRefundedAtUtc)
            binding.completedIcon.isVisible = false
            binding.tvCompletedTitle.isVisible = false
            binding.tvCompletedDate.isVisible = false
            binding.bottomLine.isVisible = false
            binding.info.isVisible = false
        } else
            when (order.state) {
                OrderState.CANCELLED -> {
                    when (order.cancellingEntity) {
                        CancellingEntity.CUSTOMER -> {
                            showReceivedStep(
                                2132018865,
                                DateUtils2.formatDate(order.cancelledOrRefundedAtUtc)
                            )
                            showProcessedStep(2132018864, order.cancelledOrRefundedAtUtc)
                            // showPendingRefund needs a non-null start date, so without a
                            // timestamp the completed step keeps its previous contents.
                            order.cancelledOrRefundedAtUtc?.let {
                                showPendingRefund(order.expectedBankDays, it)
                            }
                        }

                        CancellingEntity.STORE -> {
                            showReceivedStep(
                                2132018867,
                                DateUtils2.formatDate(order.cancelledOrRefundedAtUtc)
                            )
                            showProcessedStep(2132018864, order.cancelledOrRefundedAtUtc)
                            order.cancelledOrRefundedAtUtc?.let {
                                showPendingRefund(order.expectedBankDays, it)
                            }
                        }

                        // Support cancellations date the received step by the support request when
                        // one exists, otherwise by the cancellation time, with a different title
                        // for each.
                        CancellingEntity.SUPPORT -> {
                            val supportReqCreatedAtUtc = order.supportReqCreatedAtUtc
                            if (supportReqCreatedAtUtc != null)
                                showReceivedStep(
                                    2132018883,
                                    DateUtils2.formatDate(supportReqCreatedAtUtc)
                                )
                            else
                                showReceivedStep(
                                    2132018866,
                                    DateUtils2.formatDate(order.cancelledOrRefundedAtUtc)
                                )
                            showProcessedStep(2132018864, order.cancelledOrRefundedAtUtc)
                            order.cancelledOrRefundedAtUtc?.let {
                                showPendingRefund(order.expectedBankDays, it)
                            }
                        }

                        // No cancelling entity leaves the steps unfilled, although the timeline
                        // was already made visible above.
                        null -> {}
                    }
                }

                OrderState.AUTO_REFUNDED,
                OrderState.REFUNDED -> {
                    // The received date falls back from the support request time to the refund
                    // time.
                    showReceivedStep(
                        2132018883,
                        DateUtils2.formatDate(
                            order.supportReqCreatedAtUtc ?: order.cancelledOrRefundedAtUtc
                        )
                    )
                    showProcessedStep(
                        2132018880,
                        order.cancelledOrRefundedAtUtc
                    )
                    order.cancelledOrRefundedAtUtc?.let { showPendingRefund(order.expectedBankDays, it) }
                    // Rewrites the processed date after showProcessedStep and passes even a null
                    // timestamp to formatDate, which showProcessedStep itself skips.
                    binding.tvProcessedDate.text = DateUtils2.formatDate(order.cancelledOrRefundedAtUtc)
                }

                else -> {}
            }
    }

    /**
     * Shows the short label with the last four characters only when the id is longer than four and
     * the view does not already show more than four; e.g. id ABCDEFG with empty text shows DEFG,
     * and with text ABCDEFG it stays full.
     */
    private fun setupBigNumberId(orderId: OrderId) {
        val id = orderId.value
        binding.tvOrderID.isVisible = true
        binding.bigOrderId.isVisible = true
        if (id.length > 4 && binding.bigOrderId.text.toString().length <= 4) {
            binding.tvOrderID.text = context.getString(2132018862)
            binding.bigOrderId.text = id.substring(id.length - 4)
        } else {
            binding.tvOrderID.text = context.getString(2132018861)
            binding.bigOrderId.text = id
        }
    }

    /**
     * Expects an already formatted date, unlike showProcessedStep, which formats its raw timestamp
     * itself.
     */
    fun showReceivedStep(
        stepStringId: Int,
        stepDate: String?
    ) {
        binding.receivedIcon.isVisible = true
        binding.tvReceivedTitle.isVisible = true
        binding.tvReceivedDate.isVisible = true
        binding.tvReceivedTitle.text = context.getText(stepStringId)
        binding.tvReceivedDate.text = stepDate
    }

    fun showProcessedStep(
        stepStringId: Int,
        stepDate: String?
    ) {
        binding.processedIcon.isVisible = true
        binding.tvProcessedTitle.isVisible = true
        binding.tvProcessedTitle.text = context.getText(stepStringId)
        binding.tvProcessedDate.isVisible = true
        binding.topLine.isVisible = true
        // Without a date the step shows only its title and keeps its current line and icon
        // drawables; with a date, both drawables are swapped.
        stepDate?.let { date ->
            binding.tvProcessedDate.text = DateUtils2.formatDate(date)
            binding.topLine.setImageDrawable(DrawableResources.get(context, 2131231105))
            binding.processedIcon.setImageDrawable(DrawableResources.get(context, 2131231090))
        }
    }

    /**
     * Fills the completed step's date text with the day count from DateUtils2.remainingDays, and
     * swaps the bottom line and completed icon drawables when isWithinBankDays returns true; it
     * never changes their visibility.
     */
    fun showPendingRefund(
        pendingDays: Int,
        fromDate: String
    ) {
        binding.tvCompletedDate.text = String.format(
            context.getString(2132018870),
            DateUtils2.remainingDays(
                pendingDays,
                fromDate
            )
        )
        if (DateUtils2.isWithinBankDays(pendingDays, fromDate)) {
            binding.bottomLine.setImageDrawable(DrawableResources.get(context, 2131231105))
            binding.completedIcon.setImageDrawable(DrawableResources.get(context, 2131231090))
        }
    }
}
