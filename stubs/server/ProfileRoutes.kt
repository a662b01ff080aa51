/*
 * Stand-in for the backend's profile calls (the real backend can't be had): the user's account
 * data, the profile page's impact figures (computed from the user's collected orders and the
 * seeded items), push notification settings, saved cards, vouchers and voucher codes, and the
 * account's export and deletion (the user and their sessions go). Seeded from the "profiles", "impact", "push_settings",
 * "saved_cards", "vouchers", "voucher_codes", "hidden_store_codes" and "addresses" keys of seed.json, kept in memory and changed by
 * the calls. Hidden stores: a code of "hidden_store_codes" unlocks its item for the user, who may
 * remove it again.
 */
package server

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** The profile area's data of one backend: each map is keyed by user id. */
internal class ProfileData(seed: JsonObject) {
    val profiles = HashMap<String, JsonObject>()
    val pushSettings = HashMap<String, JsonObject>()
    val cards = HashMap<String, MutableList<JsonObject>>()
    val activeVouchers = HashMap<String, MutableList<JsonObject>>()
    val usedVouchers = HashMap<String, MutableList<JsonObject>>()
    val codes: Map<String, JsonObject> = seed.objectOf("voucher_codes").mapValues { it.value.jsonObject }
    val redeemedCodes = HashMap<String, MutableSet<String>>()
    val hiddenStoreCodes: Map<String, String> = seed.objectOf("hidden_store_codes").mapValues { (it.value as JsonPrimitive).content }
    val hiddenStores = HashMap<String, MutableSet<String>>()
    val addresses = HashMap<String, MutableList<JsonObject>>()
    val co2eKilogramsPerBag = (seed.objectOf("impact")["co2e_kilograms_per_bag"] as? JsonPrimitive)?.doubleOrNull ?: 0.0
    var nextVoucherId = 1

    init {
        seed.objectOf("profiles").forEach { (id, value) -> profiles[id] = value.jsonObject }
        seed.objectOf("push_settings").forEach { (id, value) -> pushSettings[id] = value.jsonObject }
        seed.objectOf("saved_cards").forEach { (id, value) -> cards[id] = value.jsonArray.map { it.jsonObject }.toMutableList() }
        seed.objectOf("addresses").forEach { (id, value) -> addresses[id] = value.jsonArray.map { it.jsonObject }.toMutableList() }
        seed.objectOf("vouchers").forEach { (id, value) ->
            activeVouchers[id] = value.jsonObject.listOf("active")
            usedVouchers[id] = value.jsonObject.listOf("used")
        }
    }

    private fun JsonObject.objectOf(key: String) = (this[key] as? JsonObject) ?: JsonObject(emptyMap())

    private fun JsonObject.listOf(key: String) = (this[key] as? JsonArray)?.map { it.jsonObject }?.toMutableList() ?: ArrayList()
}

private val profileStates = WeakHashMap<BackendData, ProfileData>()

internal val BackendData.profileData: ProfileData
    get() = synchronized(profileStates) { profileStates.getOrPut(this) { ProfileData(seed) } }

internal fun BackendServer.profileRoute(call: BackendServer.Call): BackendServer.Answer? {
    val path = call.path.trimEnd('/')
    val user = call.session!!.user
    val state = data.profileData
    synchronized(state) {
        return when {
            // The start-up answer carries the signed-in user's account data.
            path == "/api/app/v1/onStartup" -> BackendServer.Answer(200, JsonObject(data.startup + ("user" to state.account(user))))
            path == "/api/user/v2/update" -> {
                val email = (call.body["email"] as? JsonPrimitive)?.content
                if (email != null && '@' !in email) return BackendServer.Answer(400)
                // Fields the app does not send keep their values; the user id and the orders stay the server's.
                val kept = state.profiles[user.userId].orEmpty()
                state.profiles[user.userId] = JsonObject(kept + call.body.filterKeys { it != "collected_orders" && it != "user_id" })
                BackendServer.Answer(200, state.account(user))
            }
            path == "/api/user/v2/profileDetails" -> BackendServer.Answer(200, profileDetails(state, user))
            path == "/api/user/v2/getPushNotificationSettings" -> BackendServer.Answer(200, pushSettings(state.pushSettings[user.userId]))
            path == "/api/user/v2/updatePushNotificationSettings" -> {
                val settings = call.body["push_notifications_settings"] as? JsonObject ?: return BackendServer.Answer(400)
                state.pushSettings[user.userId] = settings
                BackendServer.Answer(200, pushSettings(settings))
            }
            path == "/api/paymentMethod/v2" -> BackendServer.Answer(200, buildJsonObject {
                put("saved_payment_methods", JsonArray(state.cards[user.userId].orEmpty()))
            })
            path == "/api/paymentMethod/v2/savedpaymentmethod/delete" -> {
                val id = (call.body["identifier"] as? JsonPrimitive)?.content
                val removed = state.cards[user.userId]?.removeIf { it.text("id") == id } ?: false
                BackendServer.Answer(if (removed) 200 else 404, if (removed) JsonObject(emptyMap()) else null)
            }
            path == "/api/voucher/v4/active" -> BackendServer.Answer(200, vouchers(state.activeVouchers[user.userId]))
            path == "/api/voucher/v4/used" -> BackendServer.Answer(200, vouchers(state.usedVouchers[user.userId]))
            path == "/api/voucher/v4/add" -> addVoucher(state, user, (call.body["code"] as? JsonPrimitive)?.content)
            path.startsWith(VOUCHER) -> {
                val id = path.removePrefix(VOUCHER).removeSuffix(FILTERS)
                val voucher = (state.activeVouchers[user.userId].orEmpty() + state.usedVouchers[user.userId].orEmpty())
                    .firstOrNull { it.text("id") == id } ?: return BackendServer.Answer(404)
                if (path.endsWith(FILTERS)) {
                    BackendServer.Answer(200, storeFilters(voucher))
                } else {
                    BackendServer.Answer(200, buildJsonObject { put("voucher", voucher.withoutStores()) })
                }
            }
            // The user's saved addresses, of the country asked for if any.
            path == "/api/user/v2/getAddresses" -> {
                val country = (call.body["country_id"] as? JsonPrimitive)?.content
                val list = state.addresses[user.userId].orEmpty().filter { country == null || it.text("country") == country }
                BackendServer.Answer(200, buildJsonObject { put("user_addresses", JsonArray(list)) })
            }
            path == "/api/hiddenstore/v2/unlock" -> {
                val itemId = state.hiddenStoreCodes[(call.body["code"] as? JsonPrimitive)?.content?.trim()?.uppercase()]
                val stores = state.hiddenStores.getOrPut(user.userId) { LinkedHashSet() }
                // A known code unlocks its store, once: entered again it still answers unlocked.
                itemId?.let(stores::add)
                BackendServer.Answer(200, buildJsonObject {
                    put("unlocked", JsonPrimitive(itemId != null))
                    put("hidden_stores", hiddenStores(stores))
                })
            }
            path == "/api/hiddenstore/v2/remove" -> {
                val stores = state.hiddenStores.getOrPut(user.userId) { LinkedHashSet() }
                stores.remove((call.body["item_id"] as? JsonPrimitive)?.content)
                BackendServer.Answer(200, buildJsonObject { put("hidden_stores", hiddenStores(stores)) })
            }
            path == "/api/gdpr/v1/${user.userId}/exportUserData" -> {
                println("Backend stand-in: data export of ${user.email} requested")
                BackendServer.Answer(200)
            }
            path == "/api/gdpr/v1/${user.userId}/deleteUser" -> {
                // The account's data goes and its session ends.
                listOf(state.profiles, state.pushSettings, state.cards, state.activeVouchers, state.usedVouchers).forEach { it.remove(user.userId) }
                data.removeUser(user)
                BackendServer.Answer(200)
            }
            else -> null
        }
    }
}

/** The user's account data: id, name and email from the users, the rest from the profile. */
private fun ProfileData.account(user: BackendData.User): JsonObject = buildJsonObject {
    put("user_id", JsonPrimitive(user.userId))
    put("name", JsonPrimitive(user.name))
    put("email", JsonPrimitive(user.email))
    profiles[user.userId]?.forEach { (key, value) -> if (key != "collected_orders") put(key, value) }
}

/** CO2e and money saved over the user's collected orders: each bag saves its value less its price. */
private fun BackendServer.profileDetails(state: ProfileData, user: BackendData.User): JsonObject {
    var bags = 0
    var saved = 0L
    var currency: JsonObject? = null
    (state.profiles[user.userId]?.get("collected_orders") as? JsonArray)?.forEach { order ->
        val information = data.items[order.jsonObject.text("item_id")]?.get("information")?.jsonObject ?: return@forEach
        val quantity = (order.jsonObject["quantity"] as? JsonPrimitive)?.intOrNull ?: 1
        val price = information["item_price"]!!.jsonObject
        bags += quantity
        saved += quantity * (information["item_value"]!!.jsonObject.minorUnits() - price.minorUnits())
        currency = currency ?: price
    }
    return buildJsonObject {
        put("co2e_saved", buildJsonObject { put("kilograms", JsonPrimitive(bags * state.co2eKilogramsPerBag)) })
        currency?.let { price ->
            put("money_saved", buildJsonObject {
                put("code", price["code"]!!)
                put("minor_units", JsonPrimitive(saved))
                put("decimals", price["decimals"]!!)
            })
        }
    }
}

private fun BackendServer.hiddenStores(itemIds: Set<String>) = JsonArray(itemIds.mapNotNull { data.item(it) })

private fun pushSettings(settings: JsonObject?) = buildJsonObject {
    put("push_notifications_settings", settings ?: JsonObject(emptyMap()))
}

private fun vouchers(list: List<JsonObject>?) = buildJsonObject {
    put("vouchers", JsonArray(list.orEmpty().map { it.withoutStores() }))
}

/** A known code adds its voucher once to the user's active vouchers; the answer's state says how it went. */
private fun addVoucher(state: ProfileData, user: BackendData.User, code: String?): BackendServer.Answer {
    val key = code?.trim()?.uppercase() ?: return BackendServer.Answer(400)
    val template = state.codes[key]
    val redeemed = state.redeemedCodes.getOrPut(user.userId) { HashSet() }
    val answer = when {
        template == null -> "NOT_FOUND"
        key in redeemed -> "ALREADY_REDEEMED"
        else -> {
            redeemed += key
            val voucher = JsonObject(template + ("id" to JsonPrimitive("v-${key.lowercase()}-${state.nextVoucherId++}")))
            state.activeVouchers.getOrPut(user.userId) { ArrayList() } += voucher
            "OK"
        }
    }
    return BackendServer.Answer(200, buildJsonObject { put("state", JsonPrimitive(answer)) })
}

/** The seeded stores named by the voucher, on the list its filter type names. */
private fun BackendServer.storeFilters(voucher: JsonObject): JsonObject {
    val stores = (voucher["store_ids"] as? JsonArray).orEmpty().mapNotNull { data.stores[(it as JsonPrimitive).content] }
    val list = if (voucher.text("store_voucher_filter_type") == "BLACKLIST") "blacklist" else "whitelist"
    return buildJsonObject { put(list, JsonArray(stores)) }
}

private fun JsonObject.withoutStores(): JsonElement = JsonObject(filterKeys { it != "store_ids" })

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content

private fun JsonObject.minorUnits(): Long = (this["minor_units"] as JsonPrimitive).longOrNull ?: 0L

private const val VOUCHER = "/api/voucher/v4/"
private const val FILTERS = "/storeFilterList"
