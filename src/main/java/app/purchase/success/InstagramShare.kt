package app.purchase.success

import com.app.tgtg.R

/** Shares the user's impact as a story image to Instagram. */
suspend fun shareImpactToInstagram(libraryHandler: LibraryHandler) {
    val image = libraryHandler.sharePanelBuilder!!.createShareImageUri(R.drawable.share_story_background)
    // The image could not be written: nothing is shared and the loader is hidden.
    if (image == null) libraryHandler.isLoading.postValue(false) else shareImage(libraryHandler, image)
}

/** Shares the bought item as a story image to Instagram. */
suspend fun shareItemToInstagram(libraryHandler: LibraryHandler) {
    val image = libraryHandler.sharePanelBuilder!!.createShareImageUri(R.drawable.share_story_background)
    if (image == null) libraryHandler.isLoading.postValue(false) else shareImage(libraryHandler, image)
}
