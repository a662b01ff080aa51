package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.StoreId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The store of an order in short. */
@Serializable
data class BriefStoreInfo(
    @get:JvmName("getStoreId_7QsYvu8") @SerialName("store_id") val storeId: StoreId,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("store_time_zone") val storeTimezone: String? = null,
)
