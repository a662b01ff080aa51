package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The item clusters of a map area. */
@Serializable
class MapClustersResponse(val clusters: List<MapCluster> = emptyList())

/** Items standing close together on the map: where, how many, their stores and (at full detail) the items. */
@Serializable
class MapCluster(
    val center: LatLngInfo,
    @SerialName("items_count") val itemsCount: Int = 0,
    @SerialName("store_ids") val storeIds: List<String> = emptyList(),
    val items: List<BasicItem> = emptyList(),
)
