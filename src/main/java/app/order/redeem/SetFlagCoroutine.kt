/*
 * Writes the given boolean into the settings store's seen-flag data, passing the value to the
 * editor that applies the change.
 */
package app.order.redeem

import app.order.redeem.SpecialRewardsRepository as SettingsStore
import app.common.Dialogs

suspend fun setFlagCoroutine(settingsStore: SettingsStore, value: Boolean) {
    val pref = settingsStore.hasBeenSeenDataStore
    Dialogs.editData(pref, SetFlagEditor(value, null))
}
