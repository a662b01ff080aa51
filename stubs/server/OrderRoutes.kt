/*
 * Stand-in for the backend's order and invitation endpoints (the real backend can't be had): the
 * users' orders kept in memory ([OrderBook], seeded from seed.json's "orders"), answered as the
 * api/ApiService.kt order, invitation and charity-document calls read them, and changed by redeem,
 * cancel, rate and the invitation calls (share, disable, accept, give back). A charity order's pickup document is a one-page PDF that
 * this file writes from the order's data.
 */
package server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The orders of every user, by order id; an order bought through checkout is added with [add]. */
class OrderBook(private val data: BackendData) {

    class Order(val orderId: String, var userId: String, val itemId: String, val type: String, val quantity: Int, val purchasedAt: String) {
        var state = "ACTIVE"
        var redeemedAt: String? = null
        var cancelledAt: String? = null
        var rating: JsonObject? = null
        var invitation: Invitation? = null
        /** Who bought the order: it goes back to them when the user an invitation passed it to gives it back. */
        val buyerId = userId
        /** The carrier's tracking pages of a shipped order (seed key "track_and_trace_urls"). */
        var trackingUrls: JsonArray? = null
        /** The secret part of the pickup document's url: whoever has the url can fetch it, as a download manager does. */
        val documentKey: String = java.util.UUID.randomUUID().toString()
    }

    class Invitation(val id: String, val externalId: String, val orderId: String) {
        var state = "PENDING"
    }

    private val orders = LinkedHashMap<String, Order>()

    init {
        data.seed["orders"]?.jsonArray?.forEach {
            val o = it.jsonObject
            add(Order(o.text("order_id")!!, o.text("user_id")!!, o.text("item_id")!!, o.text("order_type") ?: "MAGICBAG",
                o["quantity"]?.jsonPrimitive?.intOrNull ?: 1, o.text("time_of_purchase") ?: Instant.now().toString()).apply {
                trackingUrls = o["track_and_trace_urls"]?.jsonArray
            })
        }
    }

    @Synchronized
    fun add(order: Order) {
        orders[order.orderId] = order
    }

    /** The user's order (one they bought, even when an accepted invitation passed it on, or one passed on to them). */
    @Synchronized
    fun order(userId: String, orderId: String): Order? = orders[orderId]?.takeIf { it.userId == userId || it.buyerId == userId }

    @Synchronized
    fun order(orderId: String): Order? = orders[orderId]

    @Synchronized
    fun active(userId: String): List<Order> = orders.values.filter { (it.userId == userId || it.buyerId == userId) && it.state == "ACTIVE" }

    @Synchronized
    fun invitationById(id: String): Invitation? = orders.values.mapNotNull { it.invitation }.firstOrNull { it.id == id }

    @Synchronized
    fun invitationByExternalId(externalId: String): Invitation? =
        orders.values.mapNotNull { it.invitation }.firstOrNull { it.externalId == externalId }

    @Synchronized
    fun orderOf(invitation: Invitation): Order = orders.getValue(invitation.orderId)

    /**
     * The order as the app reads it (com.app.tgtg.model.remote.order.Order), from its item and store, as [viewer]
     * sees it: its buyer sees an active order that an accepted invitation passed on as COLLECTION_DELEGATED.
     */
    fun json(order: Order, viewer: String = order.userId): JsonObject {
        val delegated = viewer != order.userId
        val item = data.items[order.itemId]
        val store = data.stores[item?.text("store_id")]
        val info = item?.get("information")?.jsonObject
        val unit = info?.get("item_price")?.jsonObject
        return buildJsonObject {
            put("order_id", JsonPrimitive(order.orderId))
            put("state", JsonPrimitive(if (delegated && order.state == "ACTIVE") "COLLECTION_DELEGATED" else order.state))
            put("order_type", JsonPrimitive(order.type))
            put("quantity", JsonPrimitive(order.quantity))
            put("time_of_purchase", JsonPrimitive(order.purchasedAt))
            put("item_id", JsonPrimitive(order.itemId))
            info?.get("name")?.let { put("item_name", it) }
            put("store_id", store?.get("store_id") ?: JsonPrimitive(""))
            store?.get("store_name")?.let { put("store_name", it) }
            store?.get("branch")?.let { put("store_branch", it) }
            store?.get("store_location")?.let { put("pickup_location", it) }
            store?.get("store_time_zone")?.let { put("store_time_zone", it) }
            item?.get("pickup_interval")?.let { put("pickup_interval", it) }
            unit?.let { put("price", it) }
            put("total_price", buildJsonObject {
                put("code", unit?.get("code") ?: JsonPrimitive(""))
                put("minor_units", JsonPrimitive((unit?.get("minor_units")?.jsonPrimitive?.intOrNull ?: 0) * order.quantity))
                put("decimals", unit?.get("decimals") ?: JsonPrimitive(2))
            })
            order.redeemedAt?.let { put("redeemed_at_utc", JsonPrimitive(it)) }
            order.trackingUrls?.let { urls -> put("additional_order_information", buildJsonObject { put("track_and_trace_urls", urls) }) }
            order.cancelledAt?.let { put("cancelled_or_refunded_at_utc", JsonPrimitive(it)) }
            put("can_be_rated", JsonPrimitive(order.state == "REDEEMED" && order.rating == null))
            put("is_rated", JsonPrimitive(order.rating != null))
            order.rating?.get("ratings")?.jsonObject?.get("rating")?.let { put("overall_rating", it) }
            order.invitation?.takeIf { it.state == "ACCEPTED" && !delegated }?.let { put("invitation_id", JsonPrimitive(it.id)) }
        }
    }

    fun json(invitation: Invitation): JsonObject = buildJsonObject {
        put("id", JsonPrimitive(invitation.id))
        put("state", JsonPrimitive(invitation.state))
        put("external_id", JsonPrimitive(invitation.externalId))
        put("related_entity_id", JsonPrimitive(invitation.orderId))
    }

    /** What the invited user sees of the order before accepting (OrderDataForInvitation). */
    fun invitationData(order: Order): JsonObject {
        val full = json(order)
        return buildJsonObject {
            put("store_info", buildJsonObject {
                put("store_id", full["store_id"]!!)
                full["store_name"]?.let { put("store_name", it) }
            })
            put("item_info", buildJsonObject {
                put("item_id", full["item_id"]!!)
                full["item_name"]?.let { put("item_name", it) }
            })
            full["pickup_interval"]?.let { put("pickup_interval", it) }
            put("quantity", full["quantity"]!!)
            put("order_type", full["order_type"]!!)
        }
    }

    /** A one-page PDF naming the charity, the store, the items and the pickup window of [order]. */
    fun pickupDocument(order: Order, charityName: String): ByteArray {
        val o = json(order)
        fun field(key: String) = (o[key] as? JsonPrimitive)?.content.orEmpty()
        val window = o["pickup_interval"]?.jsonObject?.let { "${it.text("start")} - ${it.text("end")}" }.orEmpty()
        val lines = listOf("Pickup document", "Order ${order.orderId}", "Charity: $charityName",
            "Store: ${field("store_name")} ${field("store_branch")}", "Items: ${order.quantity} x ${field("item_name")}", "Pickup: $window")
        val text = lines.withIndex().joinToString("\n") { (i, line) ->
            "BT /F1 ${if (i == 0) 20 else 12} Tf 50 ${780 - 28 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().encodeToByteArray()
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content
}

private const val ORDER = "/api/order/v8/"
private const val INVITATION = "/api/invitation/v1/"
internal const val PICKUP_DOCUMENT = "/documents/charity/"

/** The order, invitation and pickup-document calls of the signed-in user; null for other paths. */
internal fun BackendServer.orderRoute(call: BackendServer.Call): BackendServer.Answer? {
    val path = call.path.trimEnd('/')
    val user = call.session!!.user
    val book = data.orders
    fun ok(body: JsonElement? = JsonObject(emptyMap())) = BackendServer.Answer(200, body)
    fun orderAnswer(order: OrderBook.Order?) = order?.let { ok(buildJsonObject { put("order", book.json(it, user.userId)) }) } ?: BackendServer.Answer(404)
    fun now() = Instant.now().toString()
    if (path.startsWith(ORDER)) {
        val rest = path.removePrefix(ORDER).split('/')
        if (rest == listOf("active")) return ok(buildJsonObject { put("orders", JsonArray(book.active(user.userId).map { book.json(it, user.userId) })) })
        // The buyer of an order passed on reads it; only who holds it acts on it.
        val order = book.order(user.userId, rest[0])?.takeIf { rest.size == 1 || it.userId == user.userId } ?: return if (rest[0] == "create") null else BackendServer.Answer(404)
        return when (rest.getOrNull(1)) {
            null -> orderAnswer(order)
            "redeem" -> if (order.state != "ACTIVE") BackendServer.Answer(400) else {
                order.state = "REDEEMED"
                order.redeemedAt = now()
                ok()
            }
            "cancel" -> ok(buildJsonObject {
                put("state", JsonPrimitive(if (order.state == "CANCELLED") "ALREADY_CANCELLED" else if (order.state != "ACTIVE") "CANCEL_DEADLINE_EXCEEDED" else "SUCCESS"))
                if (order.state == "ACTIVE") {
                    order.state = "CANCELLED"
                    order.cancelledAt = now()
                }
            })
            "rate" -> rate(order, call.body)
            "charityPickupDocumentUrl" -> if (order.type != "CHARITY") BackendServer.Answer(404) else
                ok(buildJsonObject { put("charity_pickup_document_url", JsonPrimitive("${baseUrl.trimEnd('/')}$PICKUP_DOCUMENT${order.orderId}/${order.documentKey}.pdf")) })
            else -> null
        }
    }
    if (!path.startsWith(INVITATION)) return null
    val rest = path.removePrefix(INVITATION).split('/')
    return when {
        rest.size == 3 && rest[0] == "order" && rest[1] == "fromLink" -> {
            val invitation = book.invitationByExternalId(rest[2])?.takeIf { it.state == "PENDING" } ?: return BackendServer.Answer(404)
            ok(buildJsonObject {
                put("invitation", book.json(invitation))
                put("order_data_for_invitation", book.invitationData(book.orderOf(invitation)))
            })
        }
        rest.size == 3 && rest[0] == "order" && rest[1] == "getOrder" ->
            orderAnswer(book.invitationById(rest[2])?.let(book::orderOf)?.takeIf { it.userId == user.userId })
        rest.size == 3 && rest[0] == "order" && rest[2] == "rate" ->
            book.invitationById(rest[1])?.let(book::orderOf)?.takeIf { it.userId == user.userId }?.let { rate(it, call.body) } ?: BackendServer.Answer(404)
        rest.size == 3 && rest[0] == "order" && rest[2] == "createOrEnable" -> {
            val order = book.order(user.userId, rest[1])?.takeIf { it.state == "ACTIVE" && it.userId == user.userId } ?: return BackendServer.Answer(404)
            val invitation = order.invitation?.takeIf { it.state != "ACCEPTED" }
                ?: OrderBook.Invitation("inv-${order.orderId}", java.util.UUID.randomUUID().toString(), order.orderId).also { order.invitation = it }
            invitation.state = "PENDING"
            ok(book.json(invitation))
        }
        rest.size == 2 && rest[0] == "order" ->
            book.order(user.userId, rest[1])?.invitation?.let { ok(book.json(it)) } ?: BackendServer.Answer(404)
        rest.size == 2 && rest[1] == "disable" -> {
            val invitation = book.invitationById(rest[0])?.takeIf { book.orderOf(it).userId == user.userId } ?: return BackendServer.Answer(404)
            if (invitation.state == "PENDING") invitation.state = "DISABLED"
            ok(book.json(invitation))
        }
        rest.size == 2 && rest[1] == "regret" -> {
            // The collector gives the order back: its buyer holds it again, and the invitation can't be accepted any more.
            val invitation = book.invitationById(rest[0])?.takeIf { it.state == "ACCEPTED" } ?: return BackendServer.Answer(404)
            val order = book.orderOf(invitation).takeIf { it.userId == user.userId } ?: return BackendServer.Answer(404)
            order.userId = order.buyerId
            invitation.state = "DISABLED"
            ok(book.json(invitation))
        }
        rest.size == 2 && rest[1] == "accept" -> {
            // The accepting user now holds and collects the order; its buyer keeps it as delegated.
            val invitation = book.invitationByExternalId(rest[0])?.takeIf { it.state == "PENDING" } ?: return BackendServer.Answer(404)
            invitation.state = "ACCEPTED"
            book.orderOf(invitation).userId = user.userId
            ok(book.json(invitation))
        }
        else -> null
    }
}

/** A charity order's pickup document, by its url alone (no sign-in): the order id and the order's document key. */
internal fun BackendServer.pickupDocument(call: BackendServer.Call): BackendServer.Answer {
    val (orderId, key) = call.path.removePrefix(PICKUP_DOCUMENT).removeSuffix(".pdf").split('/').takeIf { it.size == 2 } ?: return BackendServer.Answer(404)
    val order = data.orders.order(orderId)?.takeIf { it.type == "CHARITY" && it.documentKey == key } ?: return BackendServer.Answer(404)
    // The name the user saved on their profile (the order's name popup), else their seeded name.
    val name = synchronized(data.profileData) { (data.profileData.profiles[order.userId]?.get("name") as? JsonPrimitive)?.content }
        ?: data.users().first { it.userId == order.userId }.name
    return BackendServer.Answer(200, bytes = data.orders.pickupDocument(order, name), contentType = "application/pdf")
}

/** Keeps the rating; an order that is not collected, or already rated, or a rating with no stars is refused. */
private fun rate(order: OrderBook.Order, body: JsonObject): BackendServer.Answer {
    val stars = body["ratings"]?.jsonObject?.get("rating")?.jsonPrimitive?.intOrNull
    if (order.state != "REDEEMED" || order.rating != null || stars == null || stars !in 1..5) return BackendServer.Answer(400)
    order.rating = body
    return BackendServer.Answer(200)
}
