package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One change to an order since the user last saw it; oldValue holds what it was before. */
@Serializable
data class Changes(
    val type: UpdateNotificationType,
    @SerialName("old_value") val oldValue: ChangeValue? = null,
) {
    /** The earlier value of a changed field: a pickup window or an item count. */
    @Serializable
    data class ChangeValue(
        @SerialName("interval_start") val intervalStart: String? = null,
        @SerialName("interval_end") val intervalEnd: String? = null,
        val count: String? = null,
    )
}
