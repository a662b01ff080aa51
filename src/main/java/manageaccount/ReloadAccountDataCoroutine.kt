/*
 * Refreshes auth, user and favourite-widget data, resets three special-rewards flags to false, and
 * zeroes the item repository's requested and fetched timestamps.
 */
package manageaccount

suspend fun reloadAccountData(viewModel: ManageAccountViewModel) {
    viewModel.authRepository.refresh()
    viewModel.userRepository.refreshUser()
    viewModel.profileRepository.setSpecialRewardsSeen(false)
    viewModel.profileRepository.setSeenFlag(false)
    viewModel.profileRepository.setRewardsCardDismissed(false)
    viewModel.favouriteWidgetRepository.refresh()
    viewModel.itemRepository.requestedAt = 0L
    viewModel.itemRepository.fetchedAt = 0L
}
