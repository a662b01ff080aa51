package di

import android.content.Context

/** The application context handed to the singleton component when the app starts. */
class ContextModule(@JvmField val context: Context)
