/*
 * Works as a zero-argument function for CharityOrderActivity, either building an object or running
 * an action. Modes 0 to 5 return a new object for the activity: one of the four order card views,
 * a LoadingController, or the result of AdyenHelper.create. Modes 6 to 8 act on the activity's
 * view model and return Unit. Any other mode shows an AlertBuilder dialog with cancelable set to
 * false.
 */
package app.charity.orderview

import androidx.lifecycle.viewModelScope
import app.common.AlertBuilder
import app.country.LoadingController
import review.RatingHelper as AdyenHelper
import app.order.ui2.OrderCollectView
import app.order.ui2.OrderDetailView
import app.order.ui2.OrderInfoView
import app.order.ui2.OrderItemView
import app.order.viewmodel.CancelOrderCoroutine
import app.order.viewmodel.SetOrderCoroutine
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.launch

// Lazy initializers and actions of CharityOrderActivity, selected by mode.
class CharityOrderAction(
    val activity: CharityOrderActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                OrderItemView(activity)
            }
            1 -> {
                OrderDetailView(activity)
            }
            2 -> {
                OrderInfoView(activity)
            }
            3 -> {
                OrderCollectView(activity)
            }
            4 -> {
                LoadingController(activity)
            }
            5 -> {
                AdyenHelper.create(activity)
            }
            6 -> {
                // The tracker is shown before the order is read, so it appears even when
                // orderLiveData holds null and nothing is launched.
                activity.tracker.show(activity.binding.loadingContainer)
                val viewModel = activity.viewModel
                val order = viewModel.orderLiveData.value
                // When there is no current order, modes 6 and 8 launch nothing and still return
                // Unit.
                if (order != null) {
                    viewModel.viewModelScope.launch(block = SetOrderCoroutine(viewModel, order, null))
                }
                Unit
            }
            7 -> {
                activity.viewModel.reload()
                Unit
            }
            8 -> {
                val viewModel = activity.viewModel
                val order = viewModel.orderLiveData.value
                if (order != null) {
                    // The coroutine runs in viewModelScope, so its lifetime is tied to the view
                    // model, not to this action.
                    viewModel.viewModelScope.launch(block = CancelOrderCoroutine(viewModel, order, null))
                }
                Unit
            }
            else -> {
                val builder = AlertBuilder(activity)
                builder.cancelable = false
                builder.show()
                Unit
            }
        }
    }
}
