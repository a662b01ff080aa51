/*
 * Builds a send intent for the given image Uri, aimed at Instagram's share handler activity, and
 * publishes it through the handler's shareIntent.
 */
package app.purchase.success

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

suspend fun shareImage(libraryHandler: LibraryHandler, image: Uri) {
    val shareIntent = libraryHandler.shareIntent
    val shareBuilder = libraryHandler.sharePanelBuilder
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, image)
        setPackage("com.instagram.android")
        component = ComponentName(
            "com.instagram.android",
            "com.instagram.share.handleractivity.ShareHandlerActivity"
        )
    }
    // Throws if no share panel builder has been set, before the intent is published.
    shareBuilder!!
    shareIntent.value = intent
}
