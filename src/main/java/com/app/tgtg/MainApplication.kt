package com.app.tgtg

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import androidx.work.Configuration
import com.facebook.FacebookSdk
import app.preferences.AppPreferences
import app.version.saveAppInfo
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.ContextModule
import di.SingletonComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The program's Application: makes the app-wide component, as generated DI code would have, and
 * the app's settings files, before the first activity starts, and records the installed version.
 */
class MainApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(ContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** WorkManager starts on first use with its default settings. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    val singletonComponent: SingletonComponentImpl
        get() = generatedComponent() as SingletonComponentImpl

    override fun onCreate() {
        super.onCreate()
        // What the Facebook SDK's start-up provider does in a merged manifest; Robolectric starts
        // no providers.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        singletonComponent.appSettingsProvider.get()
        val info = packageManager.getPackageInfo(packageName, 0)
        val version = info.versionName.orEmpty()
        val build = PackageInfoCompat.getLongVersionCode(info).toString()
        appScope.launch { saveAppInfo(AppPreferences(this@MainApplication), version, build) }
    }
}
