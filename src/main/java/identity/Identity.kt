package identity

import android.content.Context

/** The identity of this installation, kept in the app's local data. */
class Identity(val context: Context)
