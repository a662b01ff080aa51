/*
 * Loads the store for the view model's storeId, using the location when available, into its
 * LiveData. It publishes the store on success, or null plus the throwable on failure, and does
 * nothing when storeId is null.
 */
package app.store.preview

class StoreFetchCoroutine(
  val viewModel: StoreViewModel,
) {

  suspend operator fun invoke() {
    val storeId = viewModel.storeId ?: return
    viewModel.storeRepository
      .fetchStore(storeId, viewModel.fetchLatLng())
      .apply {
        if (isSuccess) {
          viewModel.storeInfoLiveData.value = getOrNull()
        }

        exceptionOrNull()?.let { throwable ->
          viewModel.storeInfoLiveData.value = null
          viewModel.storeErrorLiveData.value = throwable
        }
      }
  }
}
