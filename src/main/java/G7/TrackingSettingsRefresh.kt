package G7

import core.LocalStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the stored tracking-consent choice so analytics follow it. */
class TrackingSettingsRefresh(
    private val store: LocalStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        store.refreshTrackingSettings()
        return Unit
    }
}
