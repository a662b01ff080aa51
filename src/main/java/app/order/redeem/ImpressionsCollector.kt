package app.order.redeem

import app.analytics.ImpressionEvent
import impressions.ImpressionEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Keeps each impression of the user repository's impressions flow in its store, as JSON, until it is sent. */
class ImpressionsCollector(private val userRepository: UserRepository) : FlowCollector<ImpressionEvent> {
    override suspend fun emit(value: ImpressionEvent) {
        val payload = buildJsonObject {
            put("item_id", value.itemId)
            put("source", value.source.value)
            put("origin", value.origin)
            put("position", value.position)
            put("deeplink_id", value.deeplinkId)
            put("timestamp", value.timestamp)
        }
        userRepository.impressionDao.insert(ImpressionEntity(value.id.toLongOrNull() ?: value.timestamp, payload.toString()))
    }
}
