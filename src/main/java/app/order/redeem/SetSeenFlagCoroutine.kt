/*
 * Stores a boolean that records whether the profile with special rewards has been seen, writing it
 * into the settings store's seen-flag data. The change is applied by an edit callback that
 * receives the mutable preferences.
 */
package app.order.redeem

import app.order.redeem.SpecialRewardsRepository as SettingsStore
import androidx.datastore.preferences.core.MutablePreferences as MutablePrefs
import app.seen.HasBeenSeenKey as SettingsKey
import app.common.Dialogs
import app.common.ContextUtils

suspend fun setSeenFlagCoroutine(settingsStore: SettingsStore, value: Boolean) {
    val pref = settingsStore.hasBeenSeenDataStore
    Dialogs.editData(pref, { editor: MutablePrefs ->
        val key = ContextUtils.booleanKey(
            SettingsKey.HAS_PROFILE_WITH_SPECIAL_REWARDS_BEEN_SEEN.key()
        )
        editor.set(key, value)
    })
}
