/*
 * Stand-in for the backend's discover, item list and item count calls (the real backend can't be
 * had): each answer is computed from the seeded stores and items and the request: the items within
 * the radius of the origin, matched on the search text and the filters, sorted and paged as asked.
 * Discover has two buckets: the bags near the origin and the stores near it.
 */
package server

import java.time.Instant
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun BackendServer.discoverRoute(call: BackendServer.Call): BackendServer.Answer? {
    val body = call.body
    return when (call.path.trimEnd('/')) {
        "/api/discover/v1" -> {
            val order = body["supported_buckets"]?.jsonArray?.mapNotNull { it.jsonObject.text("filler_type") }.orEmpty()
            // The item area's buckets (favourites, flash sales, delivery) stand among these.
            val buckets = (discoverBuckets(body) + itemBuckets(call.session!!.user)).sortedBy { bucket -> order.indexOf(bucket.text("filler_type")).let { if (it < 0) order.size else it } }
            BackendServer.Answer(200, buildJsonObject { put("buckets", JsonArray(buckets)) })
        }
        "/api/discover/v1/bucket" -> if (body.text("filler_type") == "FAVORITES") null else {
            val bucket = (discoverBuckets(body) + itemBuckets(call.session!!.user)).firstOrNull { it.text("filler_type") == body.text("filler_type") }
            BackendServer.Answer(200, JsonObject(if (bucket == null) emptyMap() else mapOf("bucket" to bucket)))
        }
        "/api/item/v8" -> {
            val found = matchingItems(body)
            val pageSize = body["page_size"]?.jsonPrimitive?.intOrNull ?: 20
            val page = found.drop(((body["page"]?.jsonPrimitive?.intOrNull ?: 1) - 1) * pageSize).take(pageSize)
            // Asked for, a short page is followed by the matching items from beyond the radius.
            val expanded = if (body.flag("expand_radius_if_not_enough_items") && found.size < pageSize) {
                matchingItems(body, Double.MAX_VALUE).drop(found.size)
            } else emptyList()
            BackendServer.Answer(200, buildJsonObject {
                put("items", JsonArray(page))
                put("items_expanded_radius", JsonArray(expanded))
            })
        }
        "/api/item/v8/count" -> BackendServer.Answer(200, JsonPrimitive(matchingItems(body).size))
        else -> null
    }
}

/** The bags near the origin (sold-out ones last) and the stores near it, as discover buckets. */
private fun BackendServer.discoverBuckets(request: JsonObject): List<JsonObject> {
    val nearby = itemsNear(request, radiusOf(request)).sortedBy { it.available() == 0 }
    val stores = nearby.map { it["store"]!!.jsonObject }.distinctBy { it.text("store_id") }
    return listOfNotNull(
        bucket("NearBy", "CLASSIC", "Bags near you", "items", nearby).takeIf { nearby.isNotEmpty() },
        bucket("NearbyStores", "LOGO_ONLY", "Stores near you", "stores", stores).takeIf { stores.isNotEmpty() },
    )
}

private fun bucket(fillerType: String, displayType: String, title: String, key: String, content: List<JsonObject>) = buildJsonObject {
    put("filler_type", JsonPrimitive(fillerType))
    put("display_type", JsonPrimitive(displayType))
    put("title", JsonPrimitive(title))
    put("bucket_title", JsonPrimitive(title))
    put(key, JsonArray(content))
}

/** The items near the origin that the request's search text and filters match, sorted as it asks. */
private fun BackendServer.matchingItems(request: JsonObject, radius: Double = radiusOf(request)): List<JsonObject> {
    val phrase = request.text("search_phrase")?.trim()?.lowercase().orEmpty()
    val categories = request.texts("item_categories")
    val diets = request.texts("diet_categories")
    val intervals = request["pickup_intervals"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    val found = itemsNear(request, radius).filter { item ->
        val information = item["information"]!!.jsonObject
        val store = item["store"]!!.jsonObject
        val pickup = item["pickup_interval"]?.jsonObject
        listOfNotNull(information.text("name"), store.text("store_name"), store.text("branch")).any { phrase in it.lowercase() } &&
            (categories.isEmpty() || information.text("item_category") in categories) &&
            (diets.isEmpty() || information.texts("diet_categories").any { it in diets }) &&
            (!request.flag("with_stock_only") || item.available() > 0) &&
            (intervals.isEmpty() || intervals.any { overlaps(it, pickup) })
    }
    return if (request.text("sort_option") == "DISTANCE") found else found.sortedBy { it.available() == 0 }
}

/** The items within [radius] km of the request's origin, nearest first, each with its store and distance. */
private fun BackendServer.itemsNear(request: JsonObject, radius: Double): List<JsonObject> {
    val origin = request["origin"] as? JsonObject ?: return emptyList()
    val latitude = origin["latitude"]?.jsonPrimitive?.doubleOrNull ?: return emptyList()
    val longitude = origin["longitude"]?.jsonPrimitive?.doubleOrNull ?: return emptyList()
    val ids = synchronized(data) { data.items.keys.toList() }
    return ids.mapNotNull { id ->
        val item = data.item(id) ?: return@mapNotNull null
        val place = item["store"]!!.jsonObject["store_location"]?.jsonObject?.get("location")?.jsonObject ?: return@mapNotNull null
        val distance = distanceKm(latitude, longitude, place.number("latitude"), place.number("longitude"))
        if (distance > radius) return@mapNotNull null
        val store = JsonObject(item["store"]!!.jsonObject + ("distance" to JsonPrimitive(distance)))
        JsonObject(item + mapOf("distance" to JsonPrimitive(distance), "store" to store))
    }.sortedBy { it.number("distance") }
}

/** The request's radius in km; a request without one searches [DEFAULT_RADIUS_KM] around its origin. */
private fun radiusOf(request: JsonObject): Double =
    request["radius"]?.jsonPrimitive?.doubleOrNull?.takeIf { it > 0 } ?: DEFAULT_RADIUS_KM

private const val DEFAULT_RADIUS_KM = 30.0

private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** Whether the pickup window [pickup] shares time with the wanted window. */
private fun overlaps(wanted: JsonObject, pickup: JsonObject?): Boolean {
    val start = pickup?.text("start")?.let(Instant::parse) ?: return false
    val end = pickup.text("end")?.let(Instant::parse) ?: return false
    return (wanted.text("start")?.let(Instant::parse) ?: start) < end && start < (wanted.text("end")?.let(Instant::parse) ?: end)
}

private fun JsonObject.available() = this["items_available"]?.jsonPrimitive?.intOrNull ?: 0

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

private fun JsonObject.texts(key: String): List<String> = (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()

private fun JsonObject.flag(key: String) = (this[key] as? JsonPrimitive)?.content == "true"

private fun JsonObject.number(key: String) = this[key]?.jsonPrimitive?.doubleOrNull ?: 0.0
