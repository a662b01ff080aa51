package G7

import core.LocalStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Tells whether the user has already answered the tracking-consent question (a Boolean). */
class TrackingConsentCheck(
    private val store: LocalStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.hasConsentAnswer()
}
