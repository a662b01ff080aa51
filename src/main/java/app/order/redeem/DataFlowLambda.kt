package app.order.redeem

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads the first value of the preferences store's data flow.
 */
class DataFlowLambda(
    private val dataStore: DataStore,
) {
    /**
     * Returns one snapshot; first() stops collecting after the first emission.
     */
    suspend operator fun invoke() = dataStore.preferencesStore.data.map { it }.first()
}
