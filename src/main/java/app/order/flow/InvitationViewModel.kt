package app.order.flow

/** The invitation sheet's view model: the order screen's view model keeps the invitation's state. */
typealias InvitationViewModel = OrderViewModel
