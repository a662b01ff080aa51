// Stand-in for the Braze marketing-messages SDK (content cards and in-app messages; not served,
// and a service that is not rebuilt): only the types and click helpers the app calls. No message
// or card is ever delivered here, so these run only if the app builds one itself.
package com.braze.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [uri] with the app that handles it. */
class UriAction(val uri: Uri) {
    fun execute(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
