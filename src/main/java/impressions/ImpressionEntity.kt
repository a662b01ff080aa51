package impressions

/** One stored impression waiting to be sent: its row id and the event as JSON. */
data class ImpressionEntity(val id: Long, val payload: String)
