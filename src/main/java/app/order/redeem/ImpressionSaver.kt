/*
 * Stamps an impression event with the next id from the data store, then inserts it through the
 * impression DAO.
 */
package app.order.redeem

import Sd.c_2
import app.analytics.ImpressionEvent

class ImpressionSaver(
    private val event: ImpressionEvent,
    private val dataStore: DataStore,
) {
    suspend fun save() {
        val counter = dataStore.nextId()
        event.id = counter.toString()
        c_2.a.a("Adding Impression $event")
        dataStore.impressionDao.insert(event)
    }
}
