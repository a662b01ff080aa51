package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.order.flow.OrderViewModel
import app.seen.HasBeenSeenKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preferences flow mapped to one stored value, chosen by [kind] (the merged map lambdas of the
 * data-store readers). Kind 11: whether the profile with special rewards has been seen; kind 16:
 * whether the user asked to be reminded of an order's invitation.
 */
class MappedFlow(private val source: Flow<Preferences>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { prefs -> collector.emit(map(prefs)) }
    }

    private fun map(prefs: Preferences): Any? = when (kind) {
        11 -> prefs[booleanPreferencesKey(HasBeenSeenKey.HAS_PROFILE_WITH_SPECIAL_REWARDS_BEEN_SEEN.key())]
        16 -> prefs[OrderViewModel.INVITATION_KEY]
        else -> throw IllegalArgumentException("No preference is mapped for kind $kind")
    }
}
