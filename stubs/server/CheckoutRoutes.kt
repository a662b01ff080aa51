/*
 * Stand-in for the backend's checkout endpoints (the real backend can't be had): the payment
 * methods of an item (seed.json's "payment_methods", by the item's currency), order creation,
 * which reserves the bags and lowers the item's "items_available", paying an order through the
 * payment provider, aborting an unpaid order, which gives the bags back, and sending a paid
 * order's confirmation to an email address (kept in [confirmationEmails]). Orders are kept in
 * the OrderBook of OrderRoutes.kt; a reserved order is "RESERVED" until it is paid ("ACTIVE") or
 * aborted ("ABORTED").
 *
 * [PaymentProviderStandIn] stands in for the payment provider (card, Google Pay), a service that
 * is not rebuilt: it takes no money, so every payment is refused as for a declined card.
 */
package server

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The payment provider: it answers whether the payment of [orderId] for [minorUnits] went through. */
object PaymentProviderStandIn {
    var authorise: (orderId: String, minorUnits: Int) -> Boolean = { _, _ -> false }
}

internal fun BackendServer.checkoutRoute(call: BackendServer.Call): BackendServer.Answer? {
    val path = call.path.trimEnd('/')
    val user = call.session!!.user
    fun ok(body: JsonObject) = BackendServer.Answer(200, body)
    if (path.startsWith(METHODS)) {
        val item = data.items[path.removePrefix(METHODS)] ?: return BackendServer.Answer(404)
        val currency = item["information"]?.jsonObject?.get("item_price")?.jsonObject?.get("code")?.jsonPrimitive?.content
        val methods = data.seed["payment_methods"]?.jsonObject?.get(currency)?.jsonArray ?: JsonArray(emptyList())
        return ok(buildJsonObject { put("payment_methods", methods) })
    }
    if (!path.startsWith(ORDER)) return null
    val rest = path.removePrefix(ORDER).split('/')
    if (rest.size == 2 && rest[0] == "create") return synchronized(data.orders) {
        val item = data.items[rest[1]] ?: return BackendServer.Answer(404)
        val count = call.body["item_count"]?.jsonPrimitive?.intOrNull ?: 1
        val left = item.available()
        if (count < 1 || count > left) return BackendServer.Answer(409)
        data.items[rest[1]] = JsonObject(item + ("items_available" to JsonPrimitive(left - count)))
        val order = OrderBook.Order(UUID.randomUUID().toString(), user.userId, rest[1], "MAGICBAG", count, Instant.now().toString())
        order.state = "RESERVED"
        data.orders.add(order)
        ok(buildJsonObject {
            put("state", JsonPrimitive("SUCCESS"))
            put("order", data.orders.json(order))
        })
    }
    val order = data.orders.order(user.userId, rest[0]) ?: return null
    return when (rest.getOrNull(1)) {
        "pay" -> synchronized(data.orders) {
            if (order.state != "RESERVED") return BackendServer.Answer(409)
            val total = data.orders.json(order)["total_price"]?.jsonObject?.get("minor_units")?.jsonPrimitive?.intOrNull ?: 0
            val paid = PaymentProviderStandIn.authorise(order.orderId, total)
            if (paid) order.state = "ACTIVE"
            ok(buildJsonObject {
                put("payment_id", JsonPrimitive("pay-${order.orderId}"))
                put("state", JsonPrimitive(if (paid) "AUTHORIZED" else "FAILED"))
            })
        }
        "abort" -> synchronized(data.orders) {
            val state = when (order.state) {
                "RESERVED" -> "SUCCESS"
                "ABORTED" -> "ALREADY_ABORTED"
                else -> "CANNOT_ABORT_PAID_ORDER"
            }
            if (state == "SUCCESS") {
                order.state = "ABORTED"
                data.items[order.itemId]?.let { data.items[order.itemId] = JsonObject(it + ("items_available" to JsonPrimitive(it.available() + order.quantity))) }
            }
            ok(buildJsonObject { put("state", JsonPrimitive(state)) })
        }
        "sendOrderConfirmedEmail" -> {
            val email = call.body["email"]?.jsonPrimitive?.content
            if (email.isNullOrBlank()) return BackendServer.Answer(400)
            synchronized(data.orders) { data.confirmationEmails[order.orderId] = email }
            BackendServer.Answer(200)
        }
        else -> null
    }
}

/** The order confirmations sent by email, per backend: order id to the address it went to. */
internal val BackendData.confirmationEmails: MutableMap<String, String>
    get() = synchronized(sentEmails) { sentEmails.getOrPut(this) { LinkedHashMap() } }

private val sentEmails = java.util.WeakHashMap<BackendData, MutableMap<String, String>>()

private fun JsonObject.available() = this["items_available"]?.jsonPrimitive?.intOrNull ?: 0

private const val METHODS = "/api/paymentMethod/v2/item/"
private const val ORDER = "/api/order/v8/"
