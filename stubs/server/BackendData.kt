/*
 * Stand-in for the backend's data store (the real backend can't be had): the users, sign-in codes,
 * sessions, stores and items that the server stand-in (BackendServer) serves, kept in memory and
 * changed by its calls. Seeded from a plain JSON file (stubs/server/seed.json).
 */
package server

import java.io.File
import java.security.SecureRandom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BackendData(internal val seed: JsonObject) {

    class User(val userId: String, val email: String, val name: String, val countryId: String?)

    /** A sign-in started by email: the code sent to the user and the id the app polls with. */
    class PendingLogin(val code: String, val pollingId: String)

    class Session(val user: User, val accessToken: String, val refreshToken: String)

    private val random = SecureRandom()
    private val users = LinkedHashMap<String, User>()
    private val pending = HashMap<String, PendingLogin>()
    private val sessions = HashMap<String, Session>()
    internal val stores = LinkedHashMap<String, JsonObject>()
    internal val items = LinkedHashMap<String, JsonObject>()
    internal val orders by lazy { OrderBook(this) }
    internal val demographics by lazy { Demographics() }
    internal val specialRewards by lazy { SpecialRewards(this) }
    /** The stores recommended on the recommendation page, each with the recommending user's e-mail. */
    internal val storeRecommendations = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** What onStartup, app_settings and user_settings answer. */
    val startup: JsonObject = seed.objectOrEmpty("startup")
    val appSettings: JsonObject = seed.objectOrEmpty("app_settings")
    val userSettings: JsonObject = seed.objectOrEmpty("user_settings")

    init {
        seed["users"]?.jsonArray?.forEach {
            val user = it.jsonObject
            addUser(user.string("email")!!, user.string("name"), user.string("country_id"), user.string("user_id"))
        }
        seed["stores"]?.jsonArray?.forEach { stores[it.jsonObject.string("store_id")!!] = it.jsonObject }
        seed["items"]?.jsonArray?.forEach {
            items[it.jsonObject["information"]!!.jsonObject.string("item_id")!!] = it.jsonObject
        }
    }

    @Synchronized
    fun user(email: String): User? = users[email.trim().lowercase()]

    @Synchronized
    fun users(): List<User> = users.values.toList()

    /** Creates the user; a name not given is the email's local part. */
    @Synchronized
    fun addUser(email: String, name: String?, countryId: String?, userId: String? = null): User {
        val key = email.trim().lowercase()
        val user = User(userId ?: ((users.values.maxOfOrNull { it.userId.toIntOrNull() ?: 0 } ?: 1000) + 1).toString(), key, name ?: key.substringBefore('@'), countryId)
        users[key] = user
        return user
    }

    /** Deletes the user's account: the user and every session of theirs go. */
    @Synchronized
    fun removeUser(user: User) {
        users.remove(user.email)
        sessions.values.removeIf { it.user == user }
    }

    /** A new random six-digit code for the user's email sign-in; it replaces any earlier one. */
    @Synchronized
    fun newLogin(user: User): PendingLogin {
        val login = PendingLogin("%06d".format(random.nextInt(1_000_000)), token(16))
        pending[user.email] = login
        return login
    }

    /** The code last sent to [email] and not used yet, as the user would read it from the email. */
    @Synchronized
    fun codeFor(email: String): String? = pending[email.trim().lowercase()]?.code

    @Synchronized
    fun pollingIdFor(email: String): String? = pending[email.trim().lowercase()]?.pollingId

    /** Signs in with the emailed code: the code must match (and the polling id, when sent); it is used up. */
    @Synchronized
    fun signInWithCode(email: String, code: String, pollingId: String?): Session? {
        val user = user(email) ?: return null
        val login = pending[user.email] ?: return null
        if (login.code != code.trim() || (pollingId != null && pollingId != login.pollingId)) return null
        pending.remove(user.email)
        return startSession(user)
    }

    @Synchronized
    fun startSession(user: User): Session {
        val session = Session(user, token(24), token(24))
        sessions[session.accessToken] = session
        return session
    }

    @Synchronized
    fun session(accessToken: String): Session? = sessions[accessToken]

    @Synchronized
    fun endSession(accessToken: String) {
        sessions.remove(accessToken)
    }

    /** The store with its items, each without its store; both with the distance (km) from [origin] (latitude, longitude) when given. */
    @Synchronized
    fun store(storeId: String, origin: JsonObject?): JsonObject? {
        val store = stores[storeId] ?: return null
        val from = origin?.let { it["latitude"]!!.jsonPrimitive.double to it["longitude"]!!.jsonPrimitive.double }
        val distance = "distance" to JsonPrimitive(distanceKm(from, store))
        val storeItems = items.values.filter { it.string("store_id") == storeId }.map { JsonObject(item(it, null) + distance) }
        return JsonObject(store + ("items" to JsonArray(storeItems)) + distance)
    }

    /** The item as a surprise bag (JSON type MAGIC_BAG) with its store. */
    @Synchronized
    fun item(itemId: String): JsonObject? {
        val item = items[itemId] ?: return null
        return item(item, stores[item.string("store_id")])
    }

    private fun item(item: JsonObject, store: JsonObject?): JsonObject = buildJsonObject {
        put("type", JsonPrimitive("MAGIC_BAG"))
        item.forEach { (key, value) -> if (key != "store_id") put(key, value) }
        put("store", store ?: buildJsonObject { put("store_id", item["store_id"] ?: JsonPrimitive("")) })
    }

    private fun token(bytes: Int): String {
        val data = ByteArray(bytes).also { random.nextBytes(it) }
        return data.joinToString("") { "%02x".format(it) }
    }

    companion object {
        /** The seed file: the system property backend.seed, else stubs/server/seed.json in the working directory. */
        fun seedFile(): File = File(System.getProperty("backend.seed") ?: "stubs/server/seed.json")

        fun load(file: File = seedFile()): BackendData =
            BackendData(Json.parseToJsonElement(file.readText()).jsonObject)

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.content

        private fun JsonObject.objectOrEmpty(key: String): JsonObject = (this[key] as? JsonObject) ?: JsonObject(emptyMap())
    }
}
