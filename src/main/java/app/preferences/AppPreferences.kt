package app.preferences

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's own facts kept on the device (the installed version and build). */
class AppPreferences(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Writes [value] under [key] and returns once it is on disk. */
    suspend fun save(key: AppInfoKey, value: String) {
        withContext(Dispatchers.IO) {
            prefs.edit().putString(key.key, value).commit()
        }
    }

    companion object {
        private const val PREFS_NAME = "app_info"
    }
}
