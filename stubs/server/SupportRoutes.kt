/*
 * Stand-in for the backend's support desk (part of the backend server, which can't be had): it
 * keeps the support requests of consumers, stores and charities, the refund choices, the
 * confirmations and the uploaded pictures in memory, and answers each request with its new id.
 * A request with no message (or, from a charity, no name; a refund choice with no offer) is refused
 * (400). A consumer's complaint about a paid order of theirs that is not cancelled is answered with
 * a refund offer of its price.
 */
package server

import java.math.BigDecimal
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The support requests received, each with its "id", "kind" and "user_id" beside the fields sent. */
class SupportDesk {
    val requests = ArrayList<JsonObject>()
    val pictures = ArrayList<String>()
    val confirmed = ArrayList<String>()
}

private val desks = WeakHashMap<BackendData, SupportDesk>()

val BackendData.support: SupportDesk
    get() = synchronized(desks) { desks.getOrPut(this) { SupportDesk() } }

internal fun BackendServer.supportRoute(call: BackendServer.Call): BackendServer.Answer? {
    val path = call.path.trimEnd('/')
    val desk = data.support
    return synchronized(desk) {
        when {
            path == "/api/support/v2/consumer" -> desk.record(call, "consumer", "message", offer = refundOffer(call))
            path == "/api/support/v1/business" -> desk.record(call, "business", "message")
            path == "/api/charity/v1/support" -> desk.record(call, "charity", "name", "message")
            path == "/api/support/v2/consumer/refund/choice" -> desk.record(call, "refund_choice", "refund_offer")
            path == "/api/support/v2/uploading/files" -> {
                // The multipart body comes as text: one picture a part.
                val text = (call.body["multipart"] as? JsonPrimitive)?.content ?: return@synchronized BackendServer.Answer(400)
                val count = text.split("Content-Disposition:").size - 1
                if (count == 0) return@synchronized BackendServer.Answer(400)
                val ids = List(count) { "picture-${desk.pictures.size + 1}".also(desk.pictures::add) }
                BackendServer.Answer(200, buildJsonObject { put("file_ids", JsonArray(ids.map(::JsonPrimitive))) })
            }
            path.startsWith("/api/support/v2/consumer/") && path.endsWith("/confirm") -> {
                val id = path.removePrefix("/api/support/v2/consumer/").removeSuffix("/confirm")
                if (desk.requests.none { (it["id"] as JsonPrimitive).content == id }) return@synchronized BackendServer.Answer(404)
                desk.confirmed += id
                BackendServer.Answer(200)
            }
            else -> null
        }
    }
}

/** The refund a bad order experience earns: the price of the user's named order while it is not cancelled. */
private fun BackendServer.refundOffer(call: BackendServer.Call): String? {
    if ((call.body["subject"] as? JsonPrimitive)?.content != "BAD_ORDER_EXPERIENCE") return null
    val orderId = (call.body["order_id"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return null
    val order = data.orders.order(call.session!!.user.userId, orderId)?.takeIf { it.state != "CANCELLED" } ?: return null
    val json = data.orders.json(order)
    val paid = json.getValue("total_price").jsonObject
    val minorUnits = paid.getValue("minor_units").jsonPrimitive.int
    if (minorUnits <= 0) return null
    val amount = BigDecimal.valueOf(minorUnits.toLong(), paid.getValue("decimals").jsonPrimitive.int).toPlainString()
    return "Sorry about your ${json["item_name"]?.jsonPrimitive?.content ?: "order"}: we can refund $amount ${paid.getValue("code").jsonPrimitive.content}."
}

/** Keeps the request when each of [required] is a non-blank text, and answers with its id (and the [offer] made). */
private fun SupportDesk.record(call: BackendServer.Call, kind: String, vararg required: String, offer: String? = null): BackendServer.Answer {
    if (required.any { (call.body[it] as? JsonPrimitive)?.takeIf { value -> value.isString }?.content.isNullOrBlank() }) return BackendServer.Answer(400)
    val id = (requests.size + 1).toString()
    requests += JsonObject(call.body + mapOf("id" to JsonPrimitive(id), "kind" to JsonPrimitive(kind), "user_id" to JsonPrimitive(call.session!!.user.userId)))
    return BackendServer.Answer(200, buildJsonObject {
        put("support_request_id", JsonPrimitive(id))
        offer?.let { put("refund_offer", JsonPrimitive(it)) }
    })
}
