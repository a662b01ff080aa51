/*
 * Stand-in for the backend's invitation fulfil call (the real backend can't be had): the user an
 * accepted invitation passed an order to collects it at the store, on the orders that OrderRoutes.kt keeps.
 */
package server

/** POST api/invitation/v1/{invitationId}/fulfill of the order's collector; null for other paths. */
internal fun BackendServer.invitationRedeemRoute(call: BackendServer.Call): BackendServer.Answer? {
    val rest = call.path.trimEnd('/').removePrefix("/api/invitation/v1/").split('/')
    if (rest.size != 2 || rest[1] != "fulfill") return null
    val book = data.orders
    val invitation = book.invitationById(rest[0])?.takeIf { it.state == "ACCEPTED" } ?: return BackendServer.Answer(404)
    val order = book.orderOf(invitation).takeIf { it.userId == call.session!!.user.userId } ?: return BackendServer.Answer(404)
    if (order.state == "ACTIVE") {
        order.state = "REDEEMED"
        order.redeemedAt = java.time.Instant.now().toString()
        invitation.state = "FULFILLED"
    }
    return BackendServer.Answer(200, book.json(invitation))
}
