/*
 * Suspends until the store's seen-flag data yields a first mapped value, then returns it as a
 * Boolean.
 */
package app.order.redeem

import app.order.redeem.SpecialRewardsRepository as SettingsStore
import db.CoroutineLauncher
import app.datastore.MappedFlow

suspend fun readFlagCoroutine(settingsStore: SettingsStore): Boolean {
    val prefs = settingsStore.hasBeenSeenDataStore.data
    // A null first value is read as false.
    val raw = (CoroutineLauncher.awaitFirst(MappedFlow(prefs, 11)) as Boolean?).let { it } ?: false
    return raw
}
