/*
 * Backend stand-in (the real backend can't be had): the item-page, favourites, flash-sale,
 * manufacturer (delivery) and widget calls. Each signed-in user's favourites are kept here, seeded
 * from seed.json's "favorites" (user id -> item ids); flash sales ("flash_sale_items") and delivery
 * parcels ("manufacturer_items") are seeded beside the stores' items.
 */
package server

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The favourites of each user and the flash-sale and delivery items of the seed. */
internal class ItemArea(private val data: BackendData) {
    private val favorites = HashMap<String, LinkedHashSet<String>>()
    val flashSales = LinkedHashMap<String, JsonObject>()
    val manufacturerItems = LinkedHashMap<String, JsonObject>()
    /** The category cards that the delivery feed shows in a small-cards carousel at its end (none seeded). */
    val categoryCards = ArrayList<JsonObject>()

    init {
        (data.seed["favorites"] as? JsonObject)?.forEach { (userId, ids) ->
            favorites[userId] = ids.jsonArray.mapTo(LinkedHashSet()) { it.jsonPrimitive.content }
        }
        data.seed["flash_sale_items"]?.jsonArray?.forEach { flashSales[it.jsonObject.itemId()] = it.jsonObject }
        data.seed["manufacturer_items"]?.jsonArray?.forEach { manufacturerItems[it.jsonObject.itemId()] = it.jsonObject }
    }

    /** The item as the app reads it: its kind, its store and whether [user] has it among the favourites. */
    @Synchronized
    fun item(user: BackendData.User, itemId: String): JsonObject? {
        val item = data.items[itemId] ?: flashSales[itemId] ?: manufacturerItems[itemId] ?: return null
        val store = item["store"] ?: data.stores[item.string("store_id")] ?: buildJsonObject { put("store_id", item["store_id"] ?: JsonPrimitive("")) }
        return buildJsonObject {
            put("type", JsonPrimitive("MAGIC_BAG"))
            // The sales state follows the stock unless the seed gives one.
            put("item_state", JsonPrimitive(if (item.stock() > 0) "AVAILABLE" else "SOLD_OUT"))
            item.forEach { (key, value) -> if (key != "store_id") put(key, value) }
            put("store", store)
            put("favorite", JsonPrimitive(itemId in favoritesOf(user)))
        }
    }

    fun allIds(): Set<String> = data.items.keys + flashSales.keys + manufacturerItems.keys

    @Synchronized
    fun favoritesOf(user: BackendData.User): Set<String> = favorites.getOrPut(user.userId) { LinkedHashSet() }.toSet()

    @Synchronized
    fun setFavorite(user: BackendData.User, itemId: String, favorite: Boolean) {
        val ids = favorites.getOrPut(user.userId) { LinkedHashSet() }
        if (favorite) ids += itemId else ids -= itemId
    }

    private fun JsonObject.itemId() = this["information"]!!.jsonObject.string("item_id")!!
}

private val areas = WeakHashMap<BackendData, ItemArea>()

internal val BackendData.itemArea: ItemArea
    get() = synchronized(areas) { areas.getOrPut(this) { ItemArea(this) } }

private const val ITEM = "/api/item/v8/"
private const val FAVORITE = "/api/user/favorite/v1/"

internal fun BackendServer.itemRoute(call: BackendServer.Call): BackendServer.Answer? {
    val user = call.session!!.user
    val area = data.itemArea
    val path = call.path.trimEnd('/')
    return when {
        path == "/api/item/v8/recommendations" -> BackendServer.Answer(200, buildJsonObject { put("items", JsonArray(recommendations(call.body, user))) })
        path == "/api/item/v8" || path == "/api/item/v8/count" || path.startsWith("/api/item/v8/recommendations/") -> null
        path.startsWith(ITEM) && '/' !in path.removePrefix(ITEM) ->
            area.item(user, path.removePrefix(ITEM))?.let { BackendServer.Answer(200, it) } ?: BackendServer.Answer(404)
        path.startsWith(FAVORITE) && path.endsWith("/update") -> {
            val itemId = path.removePrefix(FAVORITE).removeSuffix("/update")
            val favorite = (call.body["is_favorite"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull()
            when {
                favorite == null -> BackendServer.Answer(400)
                itemId !in area.allIds() -> BackendServer.Answer(404)
                else -> BackendServer.Answer(200, buildJsonObject { }).also { area.setFavorite(user, itemId, favorite) }
            }
        }
        path == "/api/discover/v1/bucket" && call.body.string("filler_type") == "FAVORITES" ->
            BackendServer.Answer(200, buildJsonObject { put("bucket", favoritesBucket(user)) })
        path == "/api/manufactureritem/v2" -> BackendServer.Answer(200, buildJsonObject { put("items", JsonArray(manufacturerFeed())) })
        path == "/api/manufactureritem/v2/recommendation" -> {
            // Another manufacturer's parcel that is still in stock, after a purchase from the given one.
            val maker = call.body.string("manufacturer_id")
            val pick = area.manufacturerItems.values.firstOrNull { it.stock() > 0 && it["store"]?.jsonObject?.string("store_id") != maker }
            BackendServer.Answer(200, buildJsonObject { pick?.let { put("recommended_item", area.item(user, it.id())!!) } })
        }
        path == "/api/widget/v1/getfavorites" -> BackendServer.Answer(200, buildJsonObject { put("items", JsonArray(widgetItems(user))) })
        else -> null
    }
}

/**
 * The discover buckets of this area: the user's favourites, the flash sales on offer and the
 * delivery parcels. The discover route answers them among its own; the favourites bucket alone is
 * answered here.
 */
internal fun BackendServer.itemBuckets(user: BackendData.User): List<JsonObject> {
    val area = data.itemArea
    return listOf(
        favoritesBucket(user),
        bucket("FLASH_SALES", "FLASH_SALES", "Flash sales", area.flashSales.keys.mapNotNull { area.item(user, it) }.filter { it.stock() > 0 }),
        bucket("MANUFACTURER", "MANUFACTURER", "Delivered to you", area.manufacturerItems.keys.mapNotNull { area.item(user, it) }),
    ).filter { it["items"]!!.jsonArray.isNotEmpty() }
}

private fun BackendServer.favoritesBucket(user: BackendData.User): JsonObject {
    val area = data.itemArea
    return bucket("FAVORITES", "FAVORITES", "Favourites", area.favoritesOf(user).mapNotNull { area.item(user, it) })
}

private fun bucket(displayType: String, fillerType: String, title: String, items: List<JsonElement>) = buildJsonObject {
    put("display_type", JsonPrimitive(displayType))
    put("filler_type", JsonPrimitive(fillerType))
    put("title", JsonPrimitive(title))
    put("items", JsonArray(items))
}

/**
 * What to offer in place of an item (a sold-out one): the other bags in stock (STOCK_ONLY), of the
 * user's favourites when asked, within the radius (km) of the store's or user's location, nearest
 * first, one page of page_size.
 */
private fun BackendServer.recommendations(body: JsonObject, user: BackendData.User): List<JsonObject> {
    val area = data.itemArea
    val from = (body["store_location"] as? JsonObject ?: body["user_location"] as? JsonObject)?.let { it.double("latitude") to it.double("longitude") }
    val radius = (body["radius"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: Double.MAX_VALUE
    val pageSize = (body["page_size"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 20
    val page = (body["page"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 1
    val favoritesOnly = (body["favorites_only"] as? JsonPrimitive)?.content == "true"
    return (data.items.keys + area.flashSales.keys)
        .filter { it != body.string("item_id") && (!favoritesOnly || it in area.favoritesOf(user)) }
        .mapNotNull { area.item(user, it) }
        .filter { body.string("item_stock_option") != "STOCK_ONLY" || it.stock() > 0 }
        .map { it to distanceKm(from, it["store"]?.jsonObject) }
        .filter { it.second <= radius }
        .sortedBy { it.second }
        .drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
        .map { (item, km) -> JsonObject(item + ("distance" to JsonPrimitive(km.takeIf { it.isFinite() } ?: 0.0))) }
}

/** Great-circle distance in km from [from] to the [store]'s location; 0 when either is unknown. */
internal fun distanceKm(from: Pair<Double, Double>?, store: JsonObject?): Double {
    val at = (store?.get("store_location") as? JsonObject)?.get("location") as? JsonObject
    if (from == null || at == null) return 0.0
    val (lat1, lon1) = Math.toRadians(from.first) to Math.toRadians(from.second)
    val (lat2, lon2) = Math.toRadians(at.double("latitude")) to Math.toRadians(at.double("longitude"))
    val h = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2.0)
    return 2 * 6371.0 * Math.asin(Math.sqrt(h))
}

/** The delivery feed: the story card, one row for each seeded parcel, a carousel of those in stock, then the category cards' carousel. */
private fun BackendServer.manufacturerFeed(): List<JsonObject> {
    val rows = data.itemArea.manufacturerItems.values.map { item ->
            val information = item["information"]!!.jsonObject
            val maker = information["manufacturer_information"] as? JsonObject
            buildJsonObject {
                put("type", JsonPrimitive("ITEM"))
                put("item_id", information["item_id"]!!)
                information["name"]?.let { put("item_name", it) }
                put("item_price", information["item_price"]!!)
                information["item_value"]?.let { put("item_value", it) }
                information["cover_picture"]?.let { put("cover_picture", it) }
                put("available_stock", JsonPrimitive(item.stock()))
                put("manufacturer_item_properties", buildJsonObject {
                    maker?.get("brand")?.let { put("brand", it) }
                    maker?.get("is_free_delivery")?.let { put("free_delivery", it) }
                })
            }
        }
    val inStock = rows.filter { (it["available_stock"] as JsonPrimitive).content.toInt() > 0 }
    return listOf(buildJsonObject { put("type", JsonPrimitive("MANUFACTURER_STORY_CARD")) }) + rows +
        listOfNotNull(inStock.takeIf { it.isNotEmpty() }?.let { buildJsonObject { put("type", JsonPrimitive("ITEM_CARDS_CAROUSEL")); put("items", JsonArray(it)) } }) +
        listOfNotNull(data.itemArea.categoryCards.takeIf { it.isNotEmpty() }?.let { buildJsonObject { put("type", JsonPrimitive("SMALL_CARDS_CAROUSEL")); put("cards", JsonArray(it.toList())) } })
}

/** The user's favourite bags as the home-screen widget shows them. */
private fun BackendServer.widgetItems(user: BackendData.User): List<JsonObject> {
    val area = data.itemArea
    return area.favoritesOf(user).mapNotNull { area.item(user, it) }.map { item ->
        val information = item["information"]!!.jsonObject
        val store = item["store"]!!.jsonObject
        buildJsonObject {
            put("item_id", information["item_id"]!!)
            information["name"]?.let { put("item_name", it) }
            store["store_name"]?.let { put("store_name", it) }
            store["branch"]?.let { put("store_branch", it) }
            information["cover_picture"]?.let { put("cover_picture", it) }
            store["logo_picture"]?.let { put("logo_picture", it) }
            item["pickup_interval"]?.let { put("pickup_interval", it) }
        }
    }
}

private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.content

private fun JsonObject.double(key: String): Double = (this[key] as JsonPrimitive).content.toDouble()

private fun JsonObject.stock(): Int = string("items_available")?.toIntOrNull() ?: 0

private fun JsonObject.id(): String = this["information"]!!.jsonObject.string("item_id")!!
