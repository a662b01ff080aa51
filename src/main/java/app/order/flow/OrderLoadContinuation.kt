/*
 * Fetches an order, emits it, and starts follow-up work: invitation handling for collection
 * states, the redeemer check, a brief-order update, applyOrder and charity handling.
 */
package app.order.flow

import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun OrderViewModel.loadOrder(
  orderId:String,
   ) {
	loadingFlow.emit(true)
    val order = apiClient.fetchOrder(orderId)
    if (order.isFailure) {
        errorFlow.emit(order.exceptionOrNull()!!)
    } else {
		val o  = order.getOrThrow()
        orderFlow.emit(   o)
		if(o.state == OrderState.COLLECTION_OFFERED || o.state == OrderState.COLLECTION_DELEGATED)
			this.viewModelScope.launch {acceptInvitation(orderId)}
		if (o.state == OrderState.REDEEMED)
			// A null redeemingUserId counts as redeemed by the user; otherwise this is true only
			// when it equals the current user's id.
			this.isRedeemedByUser = o.redeemingUserId?.let { o.redeemingUserId.equals(profileManager.currentUser().userId) } ?:true
		val briefOrder = BriefOrder.orderToBriefOrder(userId = profileManager.currentUser().userId, o)
		this.viewModelScope.launch { updateBriefOrder(briefOrder) }
		this.applyOrder(o)

			if(o.orderType==OrderType.CHARITY) {
				this.apply { handleCharityOrder(orderId) }
			}

    }
	// The launched jobs are not awaited, so loading can end before they finish.
	loadingFlow.emit(false)

}
