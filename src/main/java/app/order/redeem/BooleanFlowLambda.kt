package app.order.redeem

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Reads the HasBeenSeen flag, false when the store emits nothing.
 */
class BooleanFlowLambda(
    private val specialRewardsRepository: SpecialRewardsRepository,
) {
    /**
     * firstOrNull gives null for an empty flow, and the elvis turns that into false.
     */
    suspend operator fun invoke(): Boolean =
        specialRewardsRepository.hasBeenSeenDataStore.data.map { it.asBoolean(false) }.firstOrNull() ?: false
}
