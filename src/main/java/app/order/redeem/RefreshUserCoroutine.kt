package app.order.redeem

suspend fun refreshUserCoroutine(discoverViewModel: DiscoverViewModel) {
    // Any exception from refreshUser reaches the caller, since nothing here catches it.
    discoverViewModel.refreshUser(false)
}
