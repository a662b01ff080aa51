package app.order.redeem

/** Writes the flag that the profile's special rewards have been seen. */
class HideSpecialRewardsJob(private val repository: SpecialRewardsRepository, private val seen: Boolean) {
    suspend operator fun invoke() = repository.setSeenFlag(seen)
}
