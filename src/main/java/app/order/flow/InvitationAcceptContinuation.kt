/*
 * Loads an invitation through orderRepository and reports a failure to errorFlow. An accepted
 * invitation marks the held order COLLECTION_DELEGATED, saves it and re-emits it. loadingFlow
 * brackets the whole call.
 */
package app.order.flow

import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState
import app.db.order.InvitationRepositoryImpl

suspend fun OrderViewModel.acceptInvitation(
    paymentId:String
   ) {
loadingFlow.emit(true)

	val invitation = orderRepository.fetchOrderItems(paymentId)
if(invitation.isFailure){
        	errorFlow.emit(invitation.exceptionOrNull()!!)
}else{

		val invitationValue = invitation.getOrNull()!!
		val order = orderStore.flow.value
		// The order changes only when orderStore already holds one; the invitation is emitted on
		// every success.
		if(invitationValue.state==InvitationState.ACCEPTED && order!=null){
			val o = order.copy(state = OrderState.COLLECTION_DELEGATED)
			(apiClient.invitations as InvitationRepositoryImpl).saveOrder(o)
			orderFlow.emit(o)
		}
		invitationFlow.emit(invitationValue)
    }

	loadingFlow.emit(false)
}
