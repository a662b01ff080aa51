package app.purchase.success

import com.app.tgtg.R

/** Shares the user's impact as a story image to Instagram. */
suspend fun shareImpactToInstagram(libraryHandler: LibraryHandler) =
    shareImage(libraryHandler, libraryHandler.sharePanelBuilder!!.createShareImageUri(R.drawable.share_story_background))

/** Shares the bought item as a story image to Instagram. */
suspend fun shareItemToInstagram(libraryHandler: LibraryHandler) =
    shareImage(libraryHandler, libraryHandler.sharePanelBuilder!!.createShareImageUri(R.drawable.share_story_background))
