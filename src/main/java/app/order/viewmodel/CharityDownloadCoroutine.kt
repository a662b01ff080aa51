/*
 * Saves a charity document through charityRepository and stores what it returns in the view
 * model's timestamp; the plain overload wraps the call as a launchable coroutine block.
 */
package app.order.viewmodel

import app.charity.DocumentType as CharityDocumentType

suspend fun OrderViewModel.CharityDownloadCoroutine(
    docType: CharityDocumentType,
    url: String,
    orderId: String?
) {
    timestamp = charityRepository.saveDocument(docType, url, orderId)
}

/** The form the document download launches: a block for viewModelScope.launch. */
fun CharityDownloadCoroutine(viewModel: OrderViewModel, docType: CharityDocumentType, url: String, orderId: String?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.CharityDownloadCoroutine(docType, url, orderId) }
