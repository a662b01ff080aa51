package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with [phoneNumber] filled in; the user places the call. */
fun call(phoneNumber: String, context: Context) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
