package app.order.redeem

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.analytics.ImpressionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's local stores: the preferences store of the item screens, the store of the seen flags
 * of the special rewards, and the impressions the screens record until they are sent.
 */
class DataStore(context: Context) {
    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val preferencesStore: androidx.datastore.core.DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { appContext.preferencesDataStoreFile("app_store") })

    val hasBeenSeen: androidx.datastore.core.DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { appContext.preferencesDataStoreFile("has_been_seen") })

    val impressionDao = ImpressionDao()

    /** The next impression id; the counter survives restarts. */
    suspend fun nextId(): Long {
        var next = 0L
        preferencesStore.edit { prefs ->
            next = (prefs[IMPRESSION_COUNTER] ?: 0L) + 1
            prefs[IMPRESSION_COUNTER] = next
        }
        return next
    }

    /** Stores [event] with a fresh id, in the background. */
    fun logImpression(event: ImpressionEvent) {
        scope.launch { ImpressionSaver(event, this@DataStore).save() }
    }

    fun track(event: ImpressionEvent) = logImpression(event)

    /** The recorded impressions, in the order they were recorded. */
    class ImpressionDao {
        private val events = ArrayList<ImpressionEvent>()

        fun insert(event: ImpressionEvent) {
            synchronized(events) { events.add(event) }
        }
    }

    companion object {
        private val IMPRESSION_COUNTER = longPreferencesKey("impression_counter")
    }
}
