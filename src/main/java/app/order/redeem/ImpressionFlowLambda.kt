package app.order.redeem

/**
 * Collects the impressions shared flow with an [ImpressionsCollector].
 */
class ImpressionFlowLambda(
    private val userRepository: UserRepository,
) {
    /**
     * Never returns normally: collecting a shared flow ends only by cancellation.
     */
    suspend operator fun invoke() {
        userRepository.impressions.sharedFlow.collect(
            ImpressionsCollector(userRepository),
        )
    }
}
