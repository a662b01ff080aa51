/*
 * Stand-in for the backend's charity side (part of the backend server, which can't be had): the
 * charity users, their feature flags, the donation items they may collect and their week's pickup
 * schedule, seeded from the "charity" key of seed.json. A charity user's start-up answer carries
 * the user (flagged as a charity) and the flags, and its Discover a row for each donation item
 * still on offer (the bucket's "donation", titled with its name); a donation item is served as a
 * CHARITY item and can be passed on once, which takes it off the offer. A donation is reserved through the checkout: the item's payment
 * methods are the seed's for its currency and then the charity's own ("charity_payment_methods"), and an order (kept with the other orders, "RESERVED"
 * until it is paid or aborted) takes its bags until it is aborted.
 */
package server

import java.time.Instant
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CharityDesk(seed: JsonObject) {
    val userIds: List<String> = seed["users"]?.jsonArray?.map { (it as JsonPrimitive).content }.orEmpty()
    val flags: JsonObject = seed["feature_flags"] as? JsonObject ?: JsonObject(emptyMap())
    val schedule: JsonArray = seed["schedule"] as? JsonArray ?: JsonArray(emptyList())
    val items = LinkedHashMap<String, JsonObject>().apply {
        seed["items"]?.jsonArray?.forEach { put((it.jsonObject["information"]!!.jsonObject["item_id"] as JsonPrimitive).content, it.jsonObject) }
    }

    /** The ids of the items passed on, in order. */
    val passedOn = ArrayList<String>()

    /** The donations reserved through the checkout, in order. */
    val reservations = ArrayList<OrderBook.Order>()

    /** The bags of [itemId] still on offer: none once passed on, else the seeded ones less those reserved and not aborted. */
    fun available(itemId: String): Int = if (itemId in passedOn) 0 else
        ((items.getValue(itemId)["items_available"] as? JsonPrimitive)?.intOrNull ?: 0) -
            reservations.filter { it.itemId == itemId && it.state != "ABORTED" }.sumOf { it.quantity }
}


private val charityDesks = WeakHashMap<BackendData, CharityDesk>()

val BackendData.charity: CharityDesk
    get() = synchronized(charityDesks) { charityDesks.getOrPut(this) { CharityDesk(seed["charity"] as? JsonObject ?: JsonObject(emptyMap())) } }

internal fun BackendServer.charityRoute(call: BackendServer.Call): BackendServer.Answer? {
    val path = call.path.trimEnd('/')
    val desk = data.charity
    val user = call.session!!.user
    val isCharity = user.userId in desk.userIds
    return synchronized(desk) {
        when {
            path == "/api/app/v1/onStartup" && isCharity -> BackendServer.Answer(200, JsonObject(data.startup + mapOf(
                "user" to buildJsonObject {
                    put("user_id", JsonPrimitive(user.userId))
                    put("email", JsonPrimitive(user.email))
                    put("name", JsonPrimitive(user.name))
                    put("is_charity_user", JsonPrimitive(true))
                },
                "feature_flags" to desk.flags,
            )))
            path == "/api/discover/v1" && isCharity -> BackendServer.Answer(200, buildJsonObject {
                val offered = desk.items.keys.filter { it !in desk.passedOn }.map { charityItem(desk, it) }
                put("buckets", JsonArray(offered.map { item -> buildJsonObject {
                    put("display_type", JsonPrimitive("CHARITY"))
                    put("title", item["information"]!!.jsonObject["name"]!!)
                    put("button", JsonPrimitive("See donation"))
                    put("donation", item)
                } }))
            })
            path == "/api/charity/v2/home" ->
                if (isCharity) BackendServer.Answer(200, buildJsonObject { put("days", desk.schedule) }) else BackendServer.Answer(403)
            path.startsWith("/api/charity/v1/") && path.endsWith("/passOn") -> {
                val itemId = path.removePrefix("/api/charity/v1/").removeSuffix("/passOn")
                when {
                    !isCharity -> BackendServer.Answer(403)
                    itemId !in desk.items || itemId in desk.passedOn -> BackendServer.Answer(404)
                    else -> {
                        desk.passedOn += itemId
                        BackendServer.Answer(200)
                    }
                }
            }
            path.startsWith(ITEM) && path.removePrefix(ITEM) in desk.items ->
                BackendServer.Answer(200, charityItem(desk, path.removePrefix(ITEM)))
            path.startsWith(METHODS) && path.removePrefix(METHODS) in desk.items -> {
                val currency = desk.items.getValue(path.removePrefix(METHODS))["information"]?.jsonObject?.get("item_price")?.jsonObject?.get("code")?.jsonPrimitive?.content
                val methods = data.seed["payment_methods"]?.jsonObject?.get(currency)?.jsonArray.orEmpty() + data.seed["charity_payment_methods"]?.jsonArray.orEmpty()
                BackendServer.Answer(200, buildJsonObject { put("payment_methods", JsonArray(methods)) })
            }
            path.startsWith(CREATE) && path.removePrefix(CREATE) in desk.items -> {
                val itemId = path.removePrefix(CREATE)
                val count = call.body["item_count"]?.jsonPrimitive?.intOrNull ?: 1
                if (!isCharity) return BackendServer.Answer(403)
                if (count < 1 || count > desk.available(itemId)) return BackendServer.Answer(409)
                val order = OrderBook.Order(UUID.randomUUID().toString(), user.userId, itemId, "CHARITY", count, Instant.now().toString())
                order.state = "RESERVED"
                desk.reservations += order
                data.orders.add(order)
                BackendServer.Answer(200, buildJsonObject {
                    put("state", JsonPrimitive("SUCCESS"))
                    put("order", data.orders.json(order))
                })
            }
            else -> null
        }
    }
}

/** The donation item as a CHARITY item with its store; none is left once it was passed on. */
private fun BackendServer.charityItem(desk: CharityDesk, itemId: String): JsonObject {
    val item = desk.items.getValue(itemId)
    return buildJsonObject {
        put("type", JsonPrimitive("CHARITY"))
        item.forEach { (key, value) -> if (key != "store_id") put(key, value) }
        put("items_available", JsonPrimitive(desk.available(itemId)))
        put("store", data.stores[(item["store_id"] as JsonPrimitive).content] ?: JsonObject(emptyMap()))
    }
}

private const val ITEM = "/api/item/v8/"
private const val METHODS = "/api/paymentMethod/v2/item/"
private const val CREATE = "/api/order/v8/create/"
