/*
 * Stores the current version and build strings under their app-info preference keys, version
 * first.
 */
package app.version

import app.preferences.AppInfoKey
import app.preferences.AppPreferences

suspend fun saveAppInfo(
    preferences: AppPreferences,
    currentVersion: String,
    currentBuild: String
) {
    preferences.save(AppInfoKey.APP_VERSION, currentVersion)
    preferences.save(AppInfoKey.APP_BUILD, currentBuild)
}
