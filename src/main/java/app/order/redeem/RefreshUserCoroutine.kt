/*
 * Suspending wrapper that refreshes the user through the discover view model, passing false.
 */
package app.order.redeem

import app.discover.DiscoverViewModel

suspend fun refreshUserCoroutine(discoverViewModel: DiscoverViewModel) {
    discoverViewModel.refreshUser(false)
}
