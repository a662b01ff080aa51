/*
 * Sends the demographics update through the user repository's API, suspending until it returns.
 */
package app.order.redeem

import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

suspend fun updateDemographicsCoroutine(userRepository: UserRepository, demo: UserDemographicsUpdate) {
    userRepository.api.updateDemographics(demo)
}
