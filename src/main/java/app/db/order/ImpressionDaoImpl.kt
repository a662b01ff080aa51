package app.db.order

import impressions.ImpressionEntity

/** The stored impressions, oldest first, until they are sent and deleted. */
class ImpressionDaoImpl {
    private val rows = ArrayList<ImpressionEntity>()

    suspend fun insert(entity: ImpressionEntity) {
        synchronized(rows) { rows.add(entity) }
    }

    /** The oldest [limit] impressions. */
    suspend fun getImpressions(limit: Int): List<ImpressionEntity> =
        synchronized(rows) { rows.take(limit.coerceAtLeast(0)) }

    suspend fun deleteImpressions(entities: List<ImpressionEntity>) {
        synchronized(rows) { rows.removeAll(entities.toSet()) }
    }
}
