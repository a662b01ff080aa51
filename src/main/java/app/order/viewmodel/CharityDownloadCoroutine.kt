package app.order.viewmodel

import app.charity.DocumentType as CharityDocumentType

suspend fun OrderViewModel.CharityDownloadCoroutine(
    docType: CharityDocumentType,
    url: String,
    orderId: String?
) {
    // Overwrites timestamp with whatever saveDocument returns for this download.
    timestamp = charityRepository.saveDocument(docType, url, orderId)
}
