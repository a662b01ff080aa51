/*
 * Stand-in for the backend's browse calls (the real backend can't be had): the items around a
 * point (listItems), the item clusters of a map area (getMapClusters) and the place search of the
 * location picker (searchLocation), computed from the seeded stores' positions and the places
 * under the seed's "location_search" key.
 */
package server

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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun BackendServer.browseRoute(call: BackendServer.Call): BackendServer.Answer? = when (call.path.trimEnd('/')) {
    "/api/item/v8" -> listItems(call.body)
    "/api/itemmap/v1/clusters" -> mapClusters(call.body)
    "/api/location/v1/search" -> searchLocation(call.body)
    else -> null
}

/** An item with its store, where the store stands. */
private class PlacedItem(val json: JsonObject, val latitude: Double, val longitude: Double)

private fun BackendServer.placedItems(filter: JsonObject?): List<PlacedItem> = data.items.keys.toList().mapNotNull { id ->
    val item = data.item(id) ?: return@mapNotNull null
    val position = item.obj("store")?.obj("store_location")?.obj("location") ?: return@mapNotNull null
    PlacedItem(item, position.number("latitude") ?: return@mapNotNull null, position.number("longitude") ?: return@mapNotNull null)
}.filter { filter == null || matches(it.json, filter) }

/** The search phrase, stock-only and category parts of a list request or a map filter. */
private fun matches(item: JsonObject, filter: JsonObject): Boolean {
    val phrase = (filter.text("search_phrase") ?: filter.text("search_query"))?.trim()?.lowercase().orEmpty()
    val information = item.obj("information")
    val names = listOfNotNull(information?.text("name"), item.obj("store")?.text("store_name")).joinToString(" ").lowercase()
    val stockOnly = (filter["with_stock_only"] ?: filter["show_only_available_items"])?.jsonPrimitive?.content == "true"
    val categories = (filter["item_categories"] ?: filter["categories"]) as? JsonArray
    return phrase in names &&
        (!stockOnly || ((item["items_available"] as? JsonPrimitive)?.intOrNull ?: 0) > 0) &&
        (categories.isNullOrEmpty() || categories.any { it.jsonPrimitive.content == information?.text("item_category") })
}

/** Items within the radius (km) of the origin, nearest first, one page; the next ones outside it when asked to expand. */
private fun BackendServer.listItems(body: JsonObject): BackendServer.Answer {
    val origin = body.obj("origin") ?: return BackendServer.Answer(400)
    val latitude = origin.number("latitude") ?: return BackendServer.Answer(400)
    val longitude = origin.number("longitude") ?: return BackendServer.Answer(400)
    val radius = body.number("radius") ?: Double.MAX_VALUE
    val page = (body["page"] as? JsonPrimitive)?.intOrNull ?: 1
    val pageSize = (body["page_size"] as? JsonPrimitive)?.intOrNull ?: 20
    val byDistance = placedItems(body).map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }.sortedBy { it.second }
    val inside = byDistance.filter { it.second <= radius }.map { it.first.json }
    val pageItems = inside.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
    val expand = body["expand_radius_if_not_enough_items"]?.jsonPrimitive?.content == "true"
    val expanded = if (expand && page <= 1 && inside.size < pageSize) {
        byDistance.filter { it.second > radius }.take(pageSize - inside.size).map { it.first.json }
    } else emptyList()
    return BackendServer.Answer(200, buildJsonObject {
        put("items", JsonArray(pageItems))
        put("items_expanded_radius", JsonArray(expanded))
    })
}

/**
 * The items inside the bounding box, grouped into clusters by an 8 by 8 grid over the box: each
 * cluster stands at the mean position of its items and carries them when the detail level is FULL.
 */
private fun BackendServer.mapClusters(body: JsonObject): BackendServer.Answer {
    val box = body.obj("bounding_box") ?: return BackendServer.Answer(400)
    val northEast = box.obj("north_east") ?: return BackendServer.Answer(400)
    val southWest = box.obj("south_west") ?: return BackendServer.Answer(400)
    val north = maxOf(northEast.number("latitude")!!, southWest.number("latitude")!!)
    val south = minOf(northEast.number("latitude")!!, southWest.number("latitude")!!)
    val east = maxOf(northEast.number("longitude")!!, southWest.number("longitude")!!)
    val west = minOf(northEast.number("longitude")!!, southWest.number("longitude")!!)
    val full = body.text("item_detail_level") == "FULL"
    val inBox = placedItems(body.obj("filtered_by")).filter { it.latitude in south..north && it.longitude in west..east }
    val cellHeight = ((north - south) / GRID).takeIf { it > 0 } ?: 1.0
    val cellWidth = ((east - west) / GRID).takeIf { it > 0 } ?: 1.0
    val clusters = inBox.groupBy { ((it.latitude - south) / cellHeight).toInt() to ((it.longitude - west) / cellWidth).toInt() }.values.map { group ->
        buildJsonObject {
            put("center", buildJsonObject {
                put("latitude", JsonPrimitive(group.map { it.latitude }.average()))
                put("longitude", JsonPrimitive(group.map { it.longitude }.average()))
            })
            put("items_count", JsonPrimitive(group.size))
            put("store_ids", JsonArray(group.mapNotNull { it.json.obj("store")?.get("store_id") }.distinct()))
            if (full) put("items", JsonArray(group.map { it.json }))
        }
    }
    return BackendServer.Answer(200, buildJsonObject { put("clusters", JsonArray(clusters)) })
}

/** The seeded places whose address holds every word of the query, nearest to the request's location first. */
private fun BackendServer.searchLocation(body: JsonObject): BackendServer.Answer {
    val words = body.text("query").orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
    val near = body.obj("location")
    val places = (data.seed["location_search"] as? JsonArray).orEmpty().map { it.jsonObject }
        .filter { place -> words.isNotEmpty() && words.all { it in place.text("address").orEmpty().lowercase() } }
        .sortedBy { place ->
            if (near == null) 0.0 else distanceKm(near.number("latitude")!!, near.number("longitude")!!, place.number("latitude")!!, place.number("longitude")!!)
        }
    return BackendServer.Answer(200, buildJsonObject {
        put("locations", JsonArray(places.map { place ->
            buildJsonObject {
                put("address", place["address"]!!)
                put("location", buildJsonObject {
                    put("latitude", place["latitude"]!!)
                    put("longitude", place["longitude"]!!)
                })
            }
        }))
    })
}

private const val GRID = 8

/** Great-circle distance in kilometres. */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

private fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

private fun JsonObject.number(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
