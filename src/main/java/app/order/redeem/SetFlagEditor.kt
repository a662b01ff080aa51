package app.order.redeem

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** The edit setFlagCoroutine hands to the seen-flags store: the bring-back-magic seen flag ([MagicFlagSetter]). */
class SetFlagEditor(value: Boolean, continuation: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    private val setter = MagicFlagSetter(value)

    override suspend fun invoke(preferences: MutablePreferences) = setter(preferences)
}
