/*
 * Stand-in for the backend's demographics and special-reward endpoints (the real backend can't be
 * had): the answers each user sent, kept in memory ([Demographics]), and the users' special rewards
 * ([SpecialRewards], seeded from seed.json's "special_rewards"), changed by claim and redeem; and the
 * developer menu's environment list: this stand-in's own address first, then seed.json's "environments";
 * and each user's badges by collection (seed.json's "badges"), one of them by its badge_id.
 */
package server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The demographics answers of every user, by user id, and whether they hid the questionnaire. */
class Demographics {
    val answers = HashMap<String, MutableMap<String, String>>()
    val hidden = HashSet<String>()
}

/** The special rewards of every user; a reward is one JSON object as SpecialReward reads it, with its owner and order. */
class SpecialRewards(data: BackendData) {
    val rewards: MutableList<MutableMap<String, kotlinx.serialization.json.JsonElement>> =
        data.seed["special_rewards"]?.jsonArray.orEmpty().map { it.jsonObject.toMutableMap() }.toMutableList()

    fun of(userId: String) = rewards.filter { it.text("user_id") == userId }

    /** The user's reward of [id], or the one earned with their order [id]. */
    fun find(userId: String, id: String) = of(userId).firstOrNull { it.text("id") == id || it.text("order_id") == id }

    private fun Map<String, kotlinx.serialization.json.JsonElement>.text(key: String) = this[key]?.jsonPrimitive?.content
}

internal fun BackendServer.rewardsRoute(call: BackendServer.Call): BackendServer.Answer? {
    val user = call.session!!.user
    return when (call.path.trimEnd('/')) {
        "/api/user/demographics/update" -> synchronized(data.demographics) {
            call.body["answers"]?.jsonObject?.forEach { (question, answer) ->
                data.demographics.answers.getOrPut(user.userId) { LinkedHashMap() }[question] = answer.jsonPrimitive.content
            }
            if (call.body["is_hidden"]?.jsonPrimitive?.booleanOrNull == true) data.demographics.hidden += user.userId
            BackendServer.Answer(200, JsonObject(emptyMap()))
        }
        "/env/v1/list.json" -> BackendServer.Answer(200, JsonObject(mapOf("environments" to JsonArray(
            listOf(JsonObject(mapOf("name" to JsonPrimitive("Stand-in"), "domain" to JsonPrimitive(baseUrl)))) + data.seed["environments"]?.jsonArray.orEmpty(),
        ))))
        "/api/user/badge" -> BackendServer.Answer(200, JsonObject(mapOf("badge_collections" to JsonArray(badgeCollections(user.userId)))))
        "/api/user/badge/getBadge" -> badgeCollections(user.userId).flatMap { it.jsonObject["badges"]!!.jsonArray }
            .firstOrNull { it.jsonObject["badge_id"] == call.body["badge_id"] }?.let { BackendServer.Answer(200, it) } ?: BackendServer.Answer(404)
        SPECIAL_REWARDS -> synchronized(data.specialRewards) {
            BackendServer.Answer(200, JsonObject(mapOf("special_rewards" to JsonArray(data.specialRewards.of(user.userId).map { JsonObject(it - "user_id" - "order_id") }))))
        }
        else -> synchronized(data.specialRewards) { specialReward(call.path.trimEnd('/'), user.userId) }
    }
}

private fun BackendServer.badgeCollections(userId: String) = data.seed["badges"]?.jsonObject?.get(userId)?.jsonArray.orEmpty()

private const val SPECIAL_REWARDS = "/api/user/rewards/v1"

/** Claim (by the order it was earned with, or its own id) and redeem of one reward; null for other paths. */
private fun BackendServer.specialReward(path: String, userId: String): BackendServer.Answer? {
    if (!path.startsWith("$SPECIAL_REWARDS/")) return null
    val parts = path.removePrefix("$SPECIAL_REWARDS/").split('/')
    val claim = parts.size == 3 && parts[0] == "order" && parts[2] == "claim"
    val redeem = parts.size == 2 && parts[1] == "redeem"
    if (!claim && !redeem) return null
    val reward = data.specialRewards.find(userId, if (claim) parts[1] else parts[0]) ?: return BackendServer.Answer(404)
    val status = reward["status"]?.jsonPrimitive?.content
    if (claim) {
        if (status == "EXPIRED" || status == "REDEEMED") return BackendServer.Answer(409)
        reward["status"] = JsonPrimitive("CLAIMED")
        return BackendServer.Answer(200, JsonObject(reward - "user_id" - "order_id"))
    }
    if (status != "CLAIMED") return BackendServer.Answer(409)
    reward["status"] = JsonPrimitive("REDEEMED")
    reward["redeem_date"] = JsonPrimitive(Instant.now().toString())
    return BackendServer.Answer(200, JsonObject(emptyMap()))
}
