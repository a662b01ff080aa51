/*
 * Reads the special-rewards-seen flag once from the repository's preferences DataStore, treating a
 * missing key as false.
 */
package app.order.redeem

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Also acts as a suspend function on a CoroutineScope, whose invoke just returns hasSeenRewards().
 */
class HasSeenRewardsCheck(private val repository: SpecialRewardsRepository) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The form callers build to run the check as a coroutine block. */
    constructor(repository: SpecialRewardsRepository, completion: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = hasSeenRewards()

    /**
     * first() takes the current snapshot only.
     */
    suspend fun hasSeenRewards() = repository.hasBeenSeenDataStore.data
        .map { it[booleanPreferencesKey(HasBeenSeenKey.HAS_SETTINGS_SPECIAL_REWARDS_BEEN_SEEN.key)] }
        .first() ?: false
}
