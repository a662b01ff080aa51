package app.order.redeem

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.seen.HasBeenSeenKey

/** Whether the profile with special rewards has been seen, as readFlagCoroutine reads it; [default] when never stored. */
fun Preferences.asBoolean(default: Boolean): Boolean =
    this[booleanPreferencesKey(HasBeenSeenKey.HAS_PROFILE_WITH_SPECIAL_REWARDS_BEEN_SEEN.key())] ?: default
